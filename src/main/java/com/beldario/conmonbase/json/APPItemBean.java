/*
 * Holds one entry of a home screen, menu or search result, filled from JSON by matching field
 * names, with its buttons held as nested BtsBean objects. Missing keys leave String and List
 * fields null and number fields 0. Getters return the stored values and setters replace them, with
 * no checks or conversion, so any rule, such as how type picks between nativeId and url, lives in
 * the code that reads the bean.
 */
package com.beldario.conmonbase.json;

import java.util.List;

/**
 * 首页、菜单、搜索结果中的一个入口项：type 0 按nativeId打开原生页面，1 打开url；bts为其下的按钮。
 */
public class APPItemBean {
    /**
     * Null when the JSON has no nativeId key, as is every String field here.
     */
    private String nativeId;
    /**
     * An int here, while liveId and numID are Strings, so those ids are not read as numbers.
     */
    private int id;
    private String name;
    private String title;
    private String img;
    private String url;
    /**
     * A primitive, so an item whose JSON lacks type reads as 0, the native-page case.
     */
    private int type;
    /**
     * Also defaults to 0 when absent; no value has a meaning given in this class.
     */
    private int lotteryType;
    private String parameter;
    private int configId;
    private int index;
    private String liveId;
    private int num;
    private String numID;
    private String newComerType;
    /**
     * A double, so a fractional distance survives parsing; it is 0.0 when absent.
     */
    private double distance;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    private String time;
    private String logo;
    private String address;
    private String no;
    /**
     * Defaults to 0 when absent, the same as a real heat of 0.
     */
    private int heat;
    /**
     * Null, not empty, when the JSON has no bts key, so code that loops over it must check first.
     */
    private List<BtsBean> bts;

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only 0 and 1 have a meaning in the class description; other values are passed through
     * unchanged.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNumID() {
        return numID;
    }

    public void setNumID(String numID) {
        this.numID = numID;
    }

    public String getNewComerType() {
        return newComerType;
    }

    public void setNewComerType(String newComerType) {
        this.newComerType = newComerType;
    }

    /**
     * Returns 0.0 both for a missing distance and for a true zero, and the two cannot be told
     * apart here.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<BtsBean> getBts() {
        return bts;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setBts(List<BtsBean> bts) {
        this.bts = bts;
    }

    /**
     * 入口项下的一个按钮，字段含义同外层。
     */
    public static class BtsBean {
        /**
         * BtsBean has no configId, num, numID, newComerType, distance, time, logo, address, no,
         * heat or bts, so those keys in a button's JSON are ignored.
         */
        private String nativeId;
        private int id;
        private String name;
        private String title;
        private String img;
        private String url;
        /**
         * Like the outer type, it reads as 0 when absent and so points to nativeId.
         */
        private int type;
        private int lotteryType;
        private String parameter;
        private int index;
        private String liveId;

        public String getNativeId() {
            return nativeId;
        }

        public void setNativeId(String nativeId) {
            this.nativeId = nativeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Same meaning as APPItemBean.getType for the button's own target.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLotteryType() {
            return lotteryType;
        }

        public void setLotteryType(int lotteryType) {
            this.lotteryType = lotteryType;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * The last button field; a button with no liveId key returns null.
         */
        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}
