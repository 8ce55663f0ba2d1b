/*
 * Carries two independent lists in one response object, lotteryLive and items, each with its own
 * nested type. Both lists are null until their setters run, and nothing here relates one list to
 * the other. LotteryLiveBean holds strings plus a boolean flag and a long, while ItemsBean holds
 * an int id and four strings. All fields are plain mutable values without validation, and toString
 * on the outer object prints both lists together with their nested entries.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 开奖页：lotteryLive 为开奖直播（用第一条），items 为开奖视频列表。
 */
public class LotteryVideoBean {
    /**
     * Null until setLotteryLive runs, and the class never selects an element itself, so readers
     * must guard against both null and empty before indexing.
     */
    private List<LotteryLiveBean> lotteryLive;
    private List<ItemsBean> items;

    public List<LotteryLiveBean> getLotteryLive() {
        return lotteryLive;
    }

    public void setLotteryLive(List<LotteryLiveBean> lotteryLive) {
        this.lotteryLive = lotteryLive;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "lotteryLive=" + lotteryLive + ", " + "items=" + items + "}";
    }

    /**
     * 开奖直播；leftTime 为距开播的秒数。
     */
    public static class LotteryLiveBean {
        /**
         * id is a String here but an int in ItemsBean below, so the two ids are not directly
         * comparable.
         */
        private String id;
        private String title;
        private String introduction;
        private String imageUrl;
        private String todayLottery;
        private String qh;
        private String liveUrl;
        /**
         * Because the field is named isLive, its accessors are isIsLive and setIsLive, and the
         * JavaBeans property name derived from them is isLive rather than live.
         */
        private boolean isLive;
        /**
         * A long, unlike the int counters elsewhere; it defaults to 0 when absent, which reads the
         * same as a real zero.
         */
        private long leftTime;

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

        public String getTodayLottery() {
            return todayLottery;
        }

        public void setTodayLottery(String todayLottery) {
            this.todayLottery = todayLottery;
        }

        public String getQh() {
            return qh;
        }

        public void setQh(String qh) {
            this.qh = qh;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public boolean isIsLive() {
            return isLive;
        }

        public void setIsLive(boolean isLive) {
            this.isLive = isLive;
        }

        public long getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(long leftTime) {
            this.leftTime = leftTime;
        }

        @Override
        public String toString() {
            // Prints isLive and leftTime as raw values, with no unit conversion.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "introduction=" + introduction + ", " + "imageUrl=" + imageUrl + ", " + "todayLottery=" + todayLottery + ", " + "qh=" + qh + ", " + "liveUrl=" + liveUrl + ", " + "isLive=" + isLive + ", " + "leftTime=" + leftTime + "}";
        }
    }

    /**
     * 开奖视频。
     */
    public static class ItemsBean {
        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String title;
        private String time;
        private String imageUrl;
        private String url;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        @Override
        public String toString() {
            // Prints all five fields by name.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "title=" + title + ", " + "time=" + time + ", " + "imageUrl=" + imageUrl + ", " + "url=" + url + "}";
        }
    }
}
