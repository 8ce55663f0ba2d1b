/*
 * One entry of the list returned by HomeApi.getHomeGameList: a name, two int codes, two URLs and a
 * nested KjBean. It is Serializable so a whole entry can be written with Java serialization, for
 * example into an Intent extra, and that works only because the nested type is serializable too.
 */
package com.beldario.module.main.bean;

import java.io.Serializable;

public class HomeLotteryBean implements Serializable {
    private String name;
    private int state;
    private int type;
    private String lotteryUrl;
    private String chartUrl;
    /**
     * Must hold a Serializable type: if kj's type lacked Serializable, writing an entry with a
     * non-null kj would throw NotSerializableException.
     */
    private KjBean kj;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    public KjBean getKj() {
        return kj;
    }

    public void setKj(KjBean kj) {
        this.kj = kj;
    }

    /**
     * All four values stay as the server's strings; nothing here parses or validates them, so
     * callers get them exactly as received.
     */
    public static class KjBean implements Serializable {
        private String kjDate;
        private String kjTNum;
        private String kjIssue;
        private String kjZNum;

        public String getKjDate() {
            return kjDate;
        }

        public void setKjDate(String kjDate) {
            this.kjDate = kjDate;
        }

        public String getKjTNum() {
            return kjTNum;
        }

        public void setKjTNum(String kjTNum) {
            this.kjTNum = kjTNum;
        }

        public String getKjIssue() {
            return kjIssue;
        }

        public void setKjIssue(String kjIssue) {
            this.kjIssue = kjIssue;
        }

        public String getKjZNum() {
            return kjZNum;
        }

        public void setKjZNum(String kjZNum) {
            this.kjZNum = kjZNum;
        }
    }
}
