/*
 * Holds one page of the weekly honour board. The outer data object carries the current user's
 * rank, the server time, a ConfigBean naming the week with its begin and end times, and a list of
 * DataBean rows. Each row has a nickname, a photo, this week's honour as an int, and the history
 * honour and history hit values as Strings.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 光荣榜
 */
public class HonorBean {
    /**
     * Null until setData is called; every other value sits inside this object.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The listWeek payload: one page of the board plus its week.
     */
    public static class DataBeanX {
        //当前用户名次，未上榜时为文字
        private String userRank;
        //服务器时间 yyyy-MM-dd HH:mm:ss
        private String serverDate;
        /**
         * The week this page belongs to.
         */
        private ConfigBean config;
        /**
         * The board rows in the order they are set; nothing here sorts them.
         */
        private List<DataBean> data;

        /**
         * A String, not an int, because it holds text when the user is not on the board, so do not
         * parse it as a number without checking.
         */
        public String getUserRank() {
            return userRank;
        }

        public void setUserRank(String userRank) {
            this.userRank = userRank;
        }

        /**
         * A plain String; nothing here parses it.
         */
        public String getServerDate() {
            return serverDate;
        }

        public void setServerDate(String serverDate) {
            this.serverDate = serverDate;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 当前榜单（周）的时间段
         */
        public static class ConfigBean {
            //榜单名称，如 第45周
            private String name;
            /**
             * Begin and end are stored as given, with no format check.
             */
            private String beginTime;
            private String endTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * 榜单中的一行
         */
        public static class DataBean {
            /**
             * May be null when unset; no default is supplied.
             */
            private String nickName;
            //头像
            private String photo;
            //本周荣誉值
            private int weekHonor;
            //历史荣誉
            private String historyHonor;
            //历史命中
            private String historyHit;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Only the weekly honour is numeric. An unset value reads as 0.
             */
            public int getWeekHonor() {
                return weekHonor;
            }

            public void setWeekHonor(int weekHonor) {
                this.weekHonor = weekHonor;
            }

            /**
             * History values are Strings, so they must be parsed before any arithmetic or numeric
             * sorting.
             */
            public String getHistoryHonor() {
                return historyHonor;
            }

            public void setHistoryHonor(String historyHonor) {
                this.historyHonor = historyHonor;
            }

            public String getHistoryHit() {
                return historyHit;
            }

            public void setHistoryHit(String historyHit) {
                this.historyHit = historyHit;
            }
        }
    }
}
