/*
 * Carries one red-envelope withdrawal record through the nested DataBean: amount and creation time
 * as strings, plus an integer state.
 */
package com.beldario.module.user.bean;

/**
 * 红包提现记录。
 */
public class RedEnvelopesWithdrawRDBean {

    public static class DataBean {
        private String balance;
        /**
         * A primitive, so an unset state reads as 0 rather than null.
         */
        private int state;
        private String createTime;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
