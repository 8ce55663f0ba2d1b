/*
 * Holds a mail number and a list of RoutesBean steps. Each step has a remark, an accept address
 * and an accept time, all as strings stored unchanged.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 物流轨迹。
 */
public class LogisticsssBean {
    private String mailno;
    /**
     * Stored and returned by reference and null until set. Nothing here sorts the steps, so they
     * stay in the order they were put in.
     */
    private List<RoutesBean> routes;

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public static class RoutesBean {
        private String remark;
        private String accept_address;
        /**
         * A String, so sorting by it compares text rather than time.
         */
        private String accept_time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAccept_address() {
            return accept_address;
        }

        public void setAccept_address(String accept_address) {
            this.accept_address = accept_address;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }
    }
}
