/*
 * Holds a list of live-room entries as plain mutable fields with no logic beyond accessors and
 * toString. Each ItemsBean has an int id, three strings, a boolean flag and three int counters.
 * Unset fields keep the Java defaults of null, false and 0.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 直播间列表。
 */
public class LiveRoomBean {
    /**
     * Null until setItems runs, and getItems returns this same list reference.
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
     * 一个直播间；live 为是否正在直播。
     */
    public static class ItemsBean {
        private int id;
        private String title;
        private String introduction;
        /**
         * Named img here, whereas the other list beans in this package name their image field
         * imageUrl.
         */
        private String img;
        /**
         * Defaults to false, so an entry whose flag was never set reads as not live.
         */
        private boolean live;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * The is prefix gives this accessor the JavaBeans property name live.
         */
        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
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
            // Prints all eight fields by name.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "introduction=" + introduction + ", " + "img=" + img + ", " + "live=" + live + ", " + "pageView=" + pageView + ", " + "thumbUp=" + thumbUp + ", " + "share=" + share + "}";
        }
    }
}
