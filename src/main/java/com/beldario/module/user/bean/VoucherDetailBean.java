/*
 * Carries lottery-voucher detail. DetailsBean wraps the list of coupons, and each CouponsBean
 * gives an id and a balance as strings plus an integer state.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 购彩券明细。
 */
public class VoucherDetailBean {

    public static class DetailsBean {
        /**
         * Null until set, with no empty-list fallback.
         */
        private List<CouponsBean> coupons;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public static class CouponsBean {
            private String id;
            private String balance;
            /**
             * A primitive, so a coupon without a state reads as 0; its codes are not interpreted
             * here.
             */
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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
        }
    }
}
