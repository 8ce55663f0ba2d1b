/*
 * The outer class has no fields. DataBean pairs one current mac string with a list of mac strings,
 * and it returns the same list reference that was set.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 一体机管理：mac_init 的 data 为 DataBean（当前绑定的 mac 与全部 mac）。
 */
public class AllOneMangBean {

    public static class DataBean {
        private String mac;
        private List<String> macs;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public List<String> getMacs() {
            return macs;
        }

        public void setMacs(List<String> macs) {
            this.macs = macs;
        }
    }
}
