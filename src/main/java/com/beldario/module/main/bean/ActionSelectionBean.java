/*
 * Holds a list of selectable action entries, each with a string id, an int type, a name and three
 * string fields for an image and two addresses; the class only stores and returns values.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 首页扫一扫的活动列表（findScanList）：type 1 到 3 打开扫码页，4 打开网页。
 */
public class ActionSelectionBean {
    /**
     * Stays null until setItems runs, so a caller that loops over it needs a null check; the
     * getter returns the stored list itself, not a copy.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个活动：img 为列表图，scanUrl 为扫码后提交的地址，url 为网页地址。
     */
    public static class ItemsBean {
        private String id;
        /**
         * An int, so an entry whose type was never set reads as 0 rather than null.
         */
        private int type;
        private String name;
        private String img;
        private String url;
        private String scanUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getScanUrl() {
            return scanUrl;
        }

        public void setScanUrl(String scanUrl) {
            this.scanUrl = scanUrl;
        }
    }
}
