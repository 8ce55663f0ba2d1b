/*
 * The outer class has no fields. DetailsBean is one detail row with a name, an int state code, a
 * time string and a balance string.
 */
package com.beldario.module.user.bean;

/**
 * 京东卡/电子卡明细行。
 */
public class JDlWinningBean {

    public static class DetailsBean {
        private String name;
        private int state;
        private String time;
        /**
         * balance is text, so sums or comparisons need parsing first. An unset state reads 0,
         * which cannot be told from an explicit 0.
         */
        private String balance;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
