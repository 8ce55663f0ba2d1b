/*
 * Holds the nickname and head-image string returned by WeChat authorization or binding; both are
 * null until set.
 */
package com.beldario.module.user.bean;

/**
 * 微信授权/绑定结果：昵称与头像。
 */
public class WechatBean {
    private String nickname;
    private String headimg;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
