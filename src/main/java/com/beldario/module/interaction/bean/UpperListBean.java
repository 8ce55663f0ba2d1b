/*
 * Holds the user's screen submissions. Each DataBean has an id, text, an image list plus a
 * first-image field, a review state, a nickname and a creation time. UpperScreenInfoAdapter reads
 * these to build its rows.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 我的上屏信息
 */
public class UpperListBean {
    /**
     * Null until set. UpperScreenInfoAdapter accepts a null list and shows no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One submission of listUpTv (upTv/findUpTv).
     */
    public static class DataBean {
        private String id;
        //上屏文字
        private String content;
        //上屏图片地址
        private List<String> imgs;
        //第一张图片
        private String img;
        //0 审核中，1 已上屏，2 未通过
        private int state;
        private String nickname;
        //提交时间 yyyy-MM-dd HH:mm:ss
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * May be null. The adapter replaces null with an empty list and hides the image strip.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * An unset state reads as 0, shown as 审核中. The adapter shows 未通过 for 2 and for any value
         * other than 0 or 1.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * The adapter cuts day, month and time from this by fixed character positions, so a
         * different format shows the wrong parts.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
