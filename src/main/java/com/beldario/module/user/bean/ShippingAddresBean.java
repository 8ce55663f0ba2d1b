/*
 * Carries one shipping address in the nested DataBean: id, name, phone, address text, a state flag
 * and a local selection flag, all behind plain getters and setters.
 */
package com.beldario.module.user.bean;

import java.io.Serializable;

/**
 * 收货地址；state 1 为默认地址，select 只在本地选择时使用。
 */
public class ShippingAddresBean {

    /**
     * Only the nested class is Serializable, so an address can go into an Intent or Bundle extra
     * while the outer class cannot.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String userName;
        private String userPhone;
        private String userAddress;
        /**
         * An unset state reads as 0, which is not the default-address value 1.
         */
        private int state;
        /**
         * Starts false on every new instance.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
