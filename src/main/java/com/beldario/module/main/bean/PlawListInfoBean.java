/*
 * A page of article entries: a list whose items each carry a string id, title, image address and
 * time.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 某一政策分类的一页文章（policy/getPolicyList）。
 */
public class PlawListInfoBean {
    /**
     * Null until setItems runs, so a caller has to check for both null and an empty list.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一篇政策文章。
     */
    public static class ItemsBean {
        /**
         * All four fields are Strings, so the id keeps whatever form it was given in, and an unset
         * field reads as null.
         */
        private String id;
        private String title;
        private String imageUrl;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
