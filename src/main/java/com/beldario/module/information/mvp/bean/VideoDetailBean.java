/*
 * Wraps a detail list of DetailBean entries, each holding an int id, four strings, three int
 * counters and a boolean flag as plain mutable fields. The list is null until setDetail runs, and
 * no element is chosen here. DetailBean has the same fields as VideoDetailListBean.ItemsBean
 * except the time string, but the two are separate types and not interchangeable.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 视频详情：detail 的第一项为当前视频。
 */
public class VideoDetailBean {
    /**
     * Readers that index into this list must guard against both null and an empty list, since no
     * default is supplied.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "detail=" + detail + "}";
    }

    /**
     * 视频详情；canThumbUp 为当前用户能否点赞。
     */
    public static class DetailBean {
        private int id;
        private String title;
        private String introduction;
        private String imageUrl;
        private String url;
        private int pageView;
        private int share;
        private int thumbUp;
        /**
         * Defaults to false when never set, so an entry without the flag reads as not allowed.
         */
        private boolean canThumbUp;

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

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        /**
         * The is prefix gives this accessor the JavaBeans property name canThumbUp.
         */
        public boolean isCanThumbUp() {
            return canThumbUp;
        }

        public void setCanThumbUp(boolean canThumbUp) {
            this.canThumbUp = canThumbUp;
        }

        @Override
        public String toString() {
            // Prints all nine fields by name.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "introduction=" + introduction + ", " + "imageUrl=" + imageUrl + ", " + "url=" + url + ", " + "pageView=" + pageView + ", " + "share=" + share + ", " + "thumbUp=" + thumbUp + ", " + "canThumbUp=" + canThumbUp + "}";
        }
    }
}
