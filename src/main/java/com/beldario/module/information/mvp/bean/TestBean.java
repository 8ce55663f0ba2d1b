/*
 * Holds a list of mixed entries in which an int type field tells the kinds apart, and this class
 * stores that value without checking it against any set of allowed codes. Each ItemsBean also
 * carries id, configId, a title, an image URL with its int width and height, and a time string,
 * all as plain mutable fields.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 推荐列表：type 1 为文章，2 为视频。
 */
public class TestBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "items=" + items + "}";
    }

    /**
     * 推荐条目。
     */
    public static class ItemsBean {
        private int id;
        /**
         * Defaults to 0 when never set, and no check here limits which codes it may hold.
         */
        private int type;
        private int configId;
        private String title;
        private String imageUrl;
        /**
         * Width and height default to 0 when absent, so an aspect ratio taken from them, for
         * example height 300 over width 0, has no valid value.
         */
        private int imageWidth;
        private int imageHeight;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Prints all eight fields by name, with width and height as raw ints.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "type=" + type + ", " + "configId=" + configId + ", " + "title=" + title + ", " + "imageUrl=" + imageUrl + ", " + "imageWidth=" + imageWidth + ", " + "imageHeight=" + imageHeight + ", " + "time=" + time + "}";
        }
    }
}
