/*
 * Holds two separate lists: banner records, and category items that each own a list of content
 * records. BannerBean and ContentBean have the same three String fields (id, title and image
 * address) but are distinct classes, so one cannot be passed where the other is expected without
 * copying the fields over.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 政策法规首页（policy/init）：横幅与各分类前几条。
 */
public class PolicyLawBean {
    /**
     * banner and items are set independently, so either can be null while the other is set.
     */
    private List<BannerBean> banner;
    private List<ItemsBean> items;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 横幅文章。
     */
    public static class BannerBean {
        private String id;
        private String title;
        private String imageUrl;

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
    }

    /**
     * 一个分类及其前几条文章。
     */
    public static class ItemsBean {
        /**
         * Identifies the category as a String; like every id in this file, it reads null until
         * set.
         */
        private String configId;
        private String name;
        /**
         * A nested list per category; getContent returns the stored list, so a change made through
         * it changes this bean.
         */
        private List<ContentBean> content;

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * 分类下的一篇文章。
         */
        public static class ContentBean {
            /**
             * Same fields as BannerBean, but a change to one class's fields does not carry over to
             * the other.
             */
            private String id;
            private String title;
            private String imageUrl;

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
        }
    }
}
