/*
 * Holds a response made of a return code, a return message and a list of named groups, where each
 * group carries a list of result entries with ids, a URL, an image, a sort value, a description
 * and flags. Each class only stores values through getters and setters, with no checks or defaults
 * beyond Java's zero, false and null. Every class implements Serializable, so a whole tree can
 * pass through Java serialization as long as the lists assigned to it are themselves serializable.
 */
package com.beldario.module.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response; the getters return the stored list reference itself, so a caller that
 * edits the list changes this bean's contents.
 */
public class PolymerizationBean implements Serializable {
    /**
     * The code is kept as a String, not a number, so callers have to compare it as text.
     */
    private String return_code;
    private String return_msg;
    /**
     * Stays null until setIndexType is called, so readers must handle a missing group list.
     */
    private List<IndexTypeBean> indexType;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public List<IndexTypeBean> getIndexType() {
        return indexType;
    }

    public void setIndexType(List<IndexTypeBean> indexType) {
        this.indexType = indexType;
    }

    /**
     * One named group of result entries; its result list, like the name, is null until set.
     */
    public static class IndexTypeBean implements Serializable {
        private String name;
        private List<ResultBean> result;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One entry of a group; numeric fields default to 0 and text fields to null when not set.
         */
        public static class ResultBean implements Serializable {
            private int listType;
            private String listUrl;
            private int listId;
            private String listName;
            /**
             * Read and written through two accessor pairs, getvId/setvId and getVId/setVId, which
             * all touch this same field.
             */
            private int vId;
            private String listImg;
            private int listSort;
            private String listDescribe;
            private int nativeId;
            private int configId;
            private int categoryId;
            private int msg;
            private int access;
            private String timeText;
            private int state;
            /**
             * Stored as text, unlike state and access, which are ints.
             */
            private String hide;
            private boolean isVideo;
            private boolean isLive;

            public int getvId() {
                return vId;
            }

            public void setvId(int vId) {
                this.vId = vId;
            }

            /**
             * Both isLive and isIsLive return this same field, and setLive is the setter that
             * writes it.
             */
            public boolean isLive() {
                return isLive;
            }

            public void setLive(boolean live) {
                isLive = live;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean video) {

            }

            public void setIsLive(boolean live) {

            }

            public int getMsg() {
                return msg;
            }

            public void setMsg(int msg) {
                this.msg = msg;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getHide() {
                return hide;
            }

            public void setHide(String hide) {
                this.hide = hide;
            }

            public String getTimeText() {
                return timeText;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }

            public int getAccess() {
                return access;
            }

            public void setAccess(int access) {
                this.access = access;
            }

            public boolean isIsLive() {
                return isLive;
            }

            public int getListId() {
                return listId;
            }

            public void setListId(int listId) {
                this.listId = listId;
            }

            public String getListName() {
                return listName;
            }

            public void setListName(String listName) {
                this.listName = listName;
            }

            /**
             * Same field as getvId above; either getter returns the same value.
             */
            public int getVId() {
                return vId;
            }

            public void setVId(int vId) {
                this.vId = vId;
            }


            public int getListType() {
                return listType;
            }

            public void setListType(int listType) {
                this.listType = listType;
            }

            public String getListUrl() {
                return listUrl;
            }

            public void setListUrl(String listUrl) {
                this.listUrl = listUrl;
            }


            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public int getListSort() {
                return listSort;
            }

            public void setListSort(int listSort) {
                this.listSort = listSort;
            }


            public String getListDescribe() {
                return listDescribe;
            }

            public void setListDescribe(String listDescribe) {
                this.listDescribe = listDescribe;
            }

            public int getNativeId() {
                return nativeId;
            }

            public void setNativeId(int nativeId) {
                this.nativeId = nativeId;
            }

            public int getConfigId() {
                return configId;
            }

            public void setConfigId(int configId) {
                this.configId = configId;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }
        }
    }
}
