/*
 * Holds one order: an id, a creation time, an int status, the recipient's name, phone and address,
 * and the carrier name and tracking number. It also holds a list of PrizesBean entries, each
 * naming a prize, its game, a time and an image reference. All values are stored and returned
 * unchanged.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 实物领取订单详情。
 */
public class OrderBean {
    private String orderid;
    private String createTime;
    /**
     * An int, so an unset value reads 0. No status codes are defined here, so their meaning lives
     * with callers.
     */
    private int status;
    private String username;
    private String phone;
    private String address;
    private String mailname;
    /**
     * mailname and mailno are plain strings that stay null until set, so display code should allow
     * for null.
     */
    private String mailno;
    /**
     * Kept by reference and null until set. An order without prizes may therefore hold either null
     * or an empty list, and readers need to handle both.
     */
    private List<PrizesBean> prizes;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMailname() {
        return mailname;
    }

    public void setMailname(String mailname) {
        this.mailname = mailname;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesBean> prizes) {
        this.prizes = prizes;
    }

    public static class PrizesBean {
        private String prizeName;
        private String gameName;
        private String time;
        /**
         * A plain string; nothing checks that it is a valid URL.
         */
        private String prizeUrl;

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }
    }
}
