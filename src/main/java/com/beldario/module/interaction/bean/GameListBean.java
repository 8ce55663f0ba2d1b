/*
 * Holds the lottery hall's game list: each DataBean gives a game's name, its numeric type, three
 * page addresses (draw details, trend chart, prize lookup) and a KjBean with the latest draw's
 * issue, date, numbers and state.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 幸运彩票大厅的游戏列表
 */
public class GameListBean {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One game of listGames (kjsj/game_list).
     */
    public static class DataBean {
        //游戏名称
        private String name;
        //1 双色球，2 福彩3D，3 七乐彩
        private int type;
        //开奖详情页
        private String lotteryUrl;
        //走势图页
        private String chartUrl;
        //中奖查询页
        private String searchUrl;
        /**
         * Latest draw for this game. It may be null if it is never set.
         */
        private KjBean kj;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * An unset type reads as 0, which matches none of the three games listed for this field.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLotteryUrl() {
            return lotteryUrl;
        }

        public void setLotteryUrl(String lotteryUrl) {
            this.lotteryUrl = lotteryUrl;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }

        public KjBean getKj() {
            return kj;
        }

        public void setKj(KjBean kj) {
            this.kj = kj;
        }

        /**
         * 最近一期开奖信息
         */
        public static class KjBean {
            //开奖期号
            private String kjIssue;
            //开奖日期
            private String kjDate;
            //开奖号码（红球/基本号），空格分隔
            private String kjZNum;
            //蓝球/特别号，可为空
            private String kjTNum;
            //试机号，如 528，可为空
            private String sjNum;
            //1 已开奖
            private int state;

            public String getKjIssue() {
                return kjIssue;
            }

            public void setKjIssue(String kjIssue) {
                this.kjIssue = kjIssue;
            }

            public String getKjDate() {
                return kjDate;
            }

            public void setKjDate(String kjDate) {
                this.kjDate = kjDate;
            }

            /**
             * The main numbers arrive as one space-separated string. A value of "03 11 25" split
             * on spaces gives "03", "11" and "25".
             */
            public String getKjZNum() {
                return kjZNum;
            }

            public void setKjZNum(String kjZNum) {
                this.kjZNum = kjZNum;
            }

            /**
             * May be null or empty for games without a special number, so check it before display.
             */
            public String getKjTNum() {
                return kjTNum;
            }

            public void setKjTNum(String kjTNum) {
                this.kjTNum = kjTNum;
            }

            public String getSjNum() {
                return sjNum;
            }

            public void setSjNum(String sjNum) {
                this.sjNum = sjNum;
            }

            /**
             * Only 1 means drawn. An unset state reads as 0 and counts as not drawn.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
