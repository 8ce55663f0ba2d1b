/*
 * Holds a serializable snapshot of an amount string and two record lists, coupons and orders,
 * where each record carries balance, detailName, createTime and state as strings. There is no
 * logic: values go in and out only through plain getters and setters, and the lists are stored and
 * returned by reference, so a caller that changes a returned list changes the bean's contents.
 */
package com.beldario.module.user.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean  implements Serializable{

    private String amount;
    private List<RecordBean> coupons;
    private List<RecordBean> orders;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<RecordBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RecordBean> coupons) {
        this.coupons = coupons;
    }

    public List<RecordBean> getOrders() {
        return orders;
    }

    public void setOrders(List<RecordBean> orders) {
        this.orders = orders;
    }


    /**
     * Record type used by both lists. It is static nested, so it can be created and serialized
     * without an enclosing CollectionBean instance.
     */
    public static class RecordBean  implements Serializable {

        private String balance;
        private String detailName;
        private String createTime;
        private String state;


        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
