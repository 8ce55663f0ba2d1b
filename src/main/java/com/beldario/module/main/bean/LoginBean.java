/*
 * Flat record of one user's data: ids, a token, contact and profile fields, times and
 * authentication flags, with a getter and setter for each field and no logic of its own. Fields
 * read as null or 0 until their setters run.
 */
package com.beldario.module.main.bean;

/**
 * 登录结果：user/login-app、微信登录与绑定手机号返回的用户资料，LoginPresenter 逐项存入偏好。
 */
public class LoginBean {
    private String appUserId;
    private String openId;
    /**
     * Held as plain text; this class applies no encoding to it.
     */
    private String token;
    private String code;
    private String phone;
    private String photo;
    /**
     * An int code, so an unset value reads 0 and cannot be told apart from a 0 that was actually
     * set.
     */
    private int sex;
    private String nickname;
    /**
     * sex, state, authIdentity and authWechat are the only int fields; all the others are Strings
     * that stay null when absent.
     */
    private int state;
    /**
     * time and lastUpdateTime are kept as text, and no parsing or ordering happens here.
     */
    private String time;
    private String lastUpdateTime;
    private String owner;
    private int authIdentity;
    private int authWechat;
    /**
     * A String, unlike the two auth fields above it, which are ints.
     */
    private String authRealname;

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getAuthIdentity() {
        return authIdentity;
    }

    public void setAuthIdentity(int authIdentity) {
        this.authIdentity = authIdentity;
    }

    public int getAuthWechat() {
        return authWechat;
    }

    public void setAuthWechat(int authWechat) {
        this.authWechat = authWechat;
    }

    public String getAuthRealname() {
        return authRealname;
    }

    public void setAuthRealname(String authRealname) {
        this.authRealname = authRealname;
    }
}
