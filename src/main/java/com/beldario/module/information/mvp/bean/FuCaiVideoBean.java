/*
 * Wraps a list of video entries in plain mutable fields with no logic beyond accessors and
 * toString. The outer object holds only the items list, and each ItemsBean holds an int id, five
 * strings and three int counters. Values go in through setters and come back out through getters
 * unchanged.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 分类下的视频列表。
 */
public class FuCaiVideoBean {
    /**
     * Stays null until setItems is called, so readers must check for null as well as for an empty
     * list.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored list reference itself, not a copy, so a change made through one holder is
     * seen by every other holder of this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // A null list prints as items=null; otherwise List.toString renders each ItemsBean through
        // that entry's own toString.
        return getClass().getSimpleName() + "{" + "items=" + items + "}";
    }

    /**
     * 一个视频。
     */
    public static class ItemsBean {
        private int id;
        private String title;
        private String introduction;
        private String imageUrl;
        private String url;
        /**
         * Kept as unparsed text; no date format is checked here.
         */
        private String time;
        /**
         * These counters default to 0 when never set, so a missing value reads the same as a real
         * zero.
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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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
            // Prints every field by name, and null strings appear as null.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "introduction=" + introduction + ", " + "imageUrl=" + imageUrl + ", " + "url=" + url + ", " + "time=" + time + ", " + "pageView=" + pageView + ", " + "thumbUp=" + thumbUp + ", " + "share=" + share + "}";
        }
    }
}
