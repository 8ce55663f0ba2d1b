/*
 * A titled group of site records: the top level holds a title, a string type and a list of sites.
 * Each site carries text details, three int counters, a double distance, a second distance held as
 * text, its own type and a list of prize records. Both type fields are Strings, so they are
 * compared with equals against string values, not as numbers.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 首页站点分组（find_site_main）：幸运站点和附近站点各一组；type 决定行样式（"2" 幸运、"0" 附近、"1" 明星）。
 */
public class HomeSiteBean {
    private String title;
    /**
     * A String, so a missing type is null rather than a default number; writing the comparison as
     * "2".equals(type) avoids a NullPointerException.
     */
    private String type;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个站点；distance 以米计，sDistance 为绑定时算出的公里数文字。
     */
    public static class ListBean {
        private String sid;
        private String name;
        /**
         * Held as a String, so any leading zeros in it are kept.
         */
        private String number;
        private String address;
        private String menUrl;
        /**
         * heat, bigNum and count are ints that read 0 when never set.
         */
        private int heat;
        private int bigNum;
        private int count;
        /**
         * A double kept apart from sDistance; nothing in this bean recomputes one from the other,
         * so after changing distance the text has to be set again.
         */
        private double distance;
        /**
         * The accessors for this field are named getsDistance and setsDistance.
         */
        private String sDistance;
        /**
         * A type at site level, separate from the group's type above; each holds its own value.
         */
        private String type;
        /**
         * Null until set, so a site with no prizes may carry either null or an empty list.
         */
        private List<PrizesBean> prizes;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMenUrl() {
            return menUrl;
        }

        public void setMenUrl(String menUrl) {
            this.menUrl = menUrl;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getBigNum() {
            return bigNum;
        }

        public void setBigNum(int bigNum) {
            this.bigNum = bigNum;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getsDistance() {
            return sDistance;
        }

        public void setsDistance(String sDistance) {
            this.sDistance = sDistance;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        public void setPrizes(List<PrizesBean> prizes) {
            this.prizes = prizes;
        }

        /**
         * 站点近期中奖：level 等奖，num 注，money 金额。
         */
        public static class PrizesBean {
            private String level;
            private int num;
            /**
             * money is a String while num is an int, so amounts stay as text and are not summed
             * here.
             */
            private String money;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
