/*
 * Wraps a list of content entries, each with an int id and an int type, a title, an image address,
 * a time and a duration; both classes override toString to print their fields.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 新手专区一页（newComer/getList）；type 1 图文、2 视频。
 */
public class NoviceBean {
    /**
     * Null until setItems runs; the getter returns the stored list, not a copy.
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
        // Builds the text from the simple class name plus the list's own toString, which calls
        // each ItemsBean.toString; an unset list prints as NoviceBean{items=null}.
        return getClass().getSimpleName() + "{" + "items=" + items + "}";
    }

    /**
     * 一条新手内容。
     */
    public static class ItemsBean {
        private int id;
        private int type;
        private String title;
        private String imageUrl;
        private String time;
        /**
         * Kept as given text and not parsed as a number here.
         */
        private String duration;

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

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order, and a null String field prints as null; for
            // example, an item with only id 3 and type 2 set gives ItemsBean{id=3, type=2,
            // title=null, imageUrl=null, time=null, duration=null}.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "type=" + type + ", " + "title=" + title + ", " + "imageUrl=" + imageUrl + ", " + "time=" + time + ", " + "duration=" + duration + "}";
        }
    }
}
