/*
 * Holds the event-type list response: a list of DataBean rows, each with ids, a name, an image, a
 * state flag, and either a native page id or a web address with its web type.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 活动列表。listEventTypes delivers a List of DataBean inside BaseResponseN.
 */
public class EventsListBean {
    /**
     * Stays null until setData is called; callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of listEventTypes (interactive_config/type-list).
     */
    public static class DataBean {
        //活动id，RecomActivity与跳转参数按数字解析
        private String id;
        //活动类型
        private String typeId;
        /**
         * Kept as a String like the other ids; no check or parsing is done here.
         */
        private String cityId;
        //活动名称
        private String name;
        //活动图片
        private String imgUrl;
        //0 进行中，其他为未开始
        private int state;
        //原生页面id，交给JumpIdActUitil
        private String nativeId;
        //网页活动地址
        private String voteUrl;
        //网页类型
        private int webType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * An unset state stays at the int default 0, which reads as 进行中, not as 未开始.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Both the native page id and the web address are plain fields; nothing here chooses
         * between them.
         */
        public String getNativeId() {
            return nativeId;
        }

        public void setNativeId(String nativeId) {
            this.nativeId = nativeId;
        }

        public String getVoteUrl() {
            return voteUrl;
        }

        public void setVoteUrl(String voteUrl) {
            this.voteUrl = voteUrl;
        }

        /**
         * Like state, an unset webType reads as 0.
         */
        public int getWebType() {
            return webType;
        }

        public void setWebType(int webType) {
            this.webType = webType;
        }
    }
}
