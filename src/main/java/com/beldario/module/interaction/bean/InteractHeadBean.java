/*
 * Holds the recommendation hall's header data as a list of DataBean entries. Each entry has the
 * user's recommend state, the server time, a KjBean with the current issue and its recommend
 * window, and an UpIssueBean with the previous issue's draw and an empty flag that marks when
 * there is no earlier issue.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 荐号大厅头部信息
 */
public class InteractHeadBean {
    /**
     * A list, although each field describes a single current issue. Null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of getInteractConfig (ssq/configAll).
     */
    public static class DataBean {
        //0 本期未荐号，1 已荐号
        private int userState;
        //服务器时间 yyyy-MM-dd HH:mm:ss
        private String serverDate;
        /**
         * The current issue, with the start and end of its recommend window.
         */
        private KjBean kj;
        /**
         * The previous, already drawn issue. May be null when unset.
         */
        private UpIssueBean upIssue;

        /**
         * An unset userState reads as 0, which means not yet recommended.
         */
        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        /**
         * Stored as given and not parsed here.
         */
        public String getServerDate() {
            return serverDate;
        }

        public void setServerDate(String serverDate) {
            this.serverDate = serverDate;
        }

        public KjBean getKj() {
            return kj;
        }

        public void setKj(KjBean kj) {
            this.kj = kj;
        }

        public UpIssueBean getUpIssue() {
            return upIssue;
        }

        public void setUpIssue(UpIssueBean upIssue) {
            this.upIssue = upIssue;
        }

        /**
         * 当前荐号期
         */
        public static class KjBean {
            //当前期号
            private String issue;
            //荐号开始时间
            private String beginTime;
            //荐号截止时间
            private String endTime;

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            /**
             * Begin and end are plain Strings, with no ordering check between them.
             */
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
         * 上一期（已开奖）
         */
        public static class UpIssueBean {
            //上一期期号
            private String issue;
            //上期开奖红球，空格分隔
            private String kjZNum;
            //上期开奖蓝球
            private String kjTNum;
            //true 时没有上一期可切换
            private boolean empty;

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            /**
             * The red balls arrive as one space-separated string, like GameListBean's kjZNum.
             */
            public String getKjZNum() {
                return kjZNum;
            }

            public void setKjZNum(String kjZNum) {
                this.kjZNum = kjZNum;
            }

            public String getKjTNum() {
                return kjTNum;
            }

            public void setKjTNum(String kjTNum) {
                this.kjTNum = kjTNum;
            }

            /**
             * An unset flag reads as false, which means a previous issue can be switched to.
             */
            public boolean isEmpty() {
                return empty;
            }

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }
        }
    }
}
