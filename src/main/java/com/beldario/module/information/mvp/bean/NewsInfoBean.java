/*
 * Holds a list of news entries as plain mutable fields with only accessors and toString. Each
 * ItemsBean has an int id, four strings and three int counters, with Java defaults of null or 0
 * for anything never set.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 资讯列表；top 为 "1" 时显示置顶。
 */
public class NewsInfoBean {
    /**
     * Null until setItems runs, and getItems returns this same list reference, not a copy.
     */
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
     * 一条资讯。
     */
    public static class ItemsBean {
        private int id;
        private String title;
        private String imageUrl;
        /**
         * Unparsed time text.
         */
        private String time;
        /**
         * A String rather than a boolean or an int, so any check on it is a text comparison, and
         * it is null when never set.
         */
        private String top;
        /**
         * Counters default to 0 when never set.
         */
        private int pageView;
        private int thumbUp;
        private int share;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        @Override
        public String toString() {
            // Prints all eight fields by name, including top as its raw string.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "imageUrl=" + imageUrl + ", " + "time=" + time + ", " + "top=" + top + ", " + "pageView=" + pageView + ", " + "thumbUp=" + thumbUp + ", " + "share=" + share + "}";
        }
    }
}
