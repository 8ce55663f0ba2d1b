/*
 * Holds one page of recommended sites as a list of ListBean rows plus a separate total. Each
 * ListBean carries a site's ids, name, heat, address, a boxed distance and one more URL string.
 * Every value is stored and returned unchanged.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 站点推荐的一页（lbs/find_site）；distance 单位为米。
 */
public class ShopRecomeBean {
    /**
     * getList returns the same list object that was passed to setList, so a change made through
     * either reference shows up in the bean. It stays null until setList is called.
     */
    private List<ListBean> list;
    /**
     * Kept apart from list, and nothing here ties it to list.size(), so the two can differ.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 一个站点。
     */
    public static class ListBean {
        private String sid;
        private String name;
        private String number;
        private String heat;
        private String address;
        /**
         * Boxed Double, so it stays null when never set, while a primitive would read 0.0.
         * Unboxing a null value, for example in a comparison or arithmetic, throws
         * NullPointerException.
         */
        private Double distance;
        private String menUrl;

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

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public String getMenUrl() {
            return menUrl;
        }

        public void setMenUrl(String menUrl) {
            this.menUrl = menUrl;
        }
    }
}
