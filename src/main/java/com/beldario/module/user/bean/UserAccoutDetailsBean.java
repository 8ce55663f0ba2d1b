/*
 * Models one asset account in one city together with the rows shown under it. The outer bean holds
 * id, city, amount and balance strings, two local flags and two row lists. DetailsBean and
 * OrdersBean rows implement MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-type adapter
 * picks each row's layout from getItemType. All classes here implement Serializable, so a whole
 * account with its rows can be written into an Intent or Bundle, as long as the list objects set
 * on it are serializable too.
 */
package com.beldario.module.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import java.util.List;

/**
 * 某类资产在一个城市的账户：余额、明细（details）与记录（orders）；select/amounts 只在本地使用。
 */
public class UserAccoutDetailsBean implements Serializable {
    private String id;
    private String cityId;
    private String cityName;
    /**
     * Amount and balance are strings, so comparing or summing them needs parsing first.
     */
    private String amount;
    private String balance;
    /**
     * Both local flags start false on each new instance.
     */
    private boolean select;
    private boolean amounts;
    /**
     * Both lists are null until set, so callers need a null check before iterating.
     */
    private List<DetailsBean> details;
    private List<OrdersBean> orders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAmounts() {
        return amounts;
    }

    public void setAmounts(boolean amounts) {
        this.amounts = amounts;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * 明细行；itemType 1 为收入行（RedEnvelopesDetailsAdapter）。
     */
    public static class DetailsBean implements Serializable, MultiItemEntity {
        /**
         * Defaults to 1, so a DetailsBean counts as an income row unless setItemType changes it.
         * The adapter needs a layout registered for whatever value is returned.
         */
        private int itemType = 1;
        private String id;
        private String prizeName;
        private String gameName;
        private String prizeUrl;
        private String balance;
        /**
         * An unset state reads as 0; its codes are not interpreted here.
         */
        private int state;
        private String createTime;
        /**
         * Local selection flag, false on each new row.
         */
        private boolean select;

        /**
         * This is the MultiItemEntity method the adapter calls for each position. It returns the
         * field as stored, with no check against the known layouts.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * 记录行；itemType 2 为提现行，4 为兑换行。
     */
    public static class OrdersBean implements Serializable, MultiItemEntity {
        /**
         * Defaults to 2, so a new OrdersBean is a withdrawal row. An exchange row needs
         * setItemType(4) after creation; otherwise the adapter treats it as a withdrawal row.
         */
        private int itemType = 2;
        private String orderId;
        private String gameName;
        private String balance;
        private int state;
        /**
         * A primitive count, so it reads as 0 when absent.
         */
        private int count;
        private String remark;
        private String createTime;

        /**
         * Same contract as DetailsBean.getItemType. Because both row classes share this interface,
         * they can sit in one adapter list.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
