/*
 * Holds a prize listing: an int amount and a list of PrizesBean entries, each with prizeUrl,
 * surCount, prizeName, prizeType, prizeBalance and prizeId. Unlike CollectionBean, neither class
 * implements Serializable. Both toString overrides render every field, and the list's own toString
 * renders each entry through PrizesBean.toString, so one call prints the whole tree. Getters and
 * setters assign and return directly, with the list shared by reference.
 */
package com.beldario.module.user.bean;

import java.util.List;

public class PrizeListBean {

    /**
     * The numeric fields are primitive ints, so a bean whose setters were never called reads 0
     * rather than null.
     */
    private int amount;
    private List<PrizesBean> prizes;

    @Override
    public String toString() {
        // String concatenation renders a null list as "null" instead of throwing; for example,
        // amount 3 with no prizes set prints PrizeListBean{amount=3, prizes=null}.
        return "PrizeListBean{" +
                "amount=" + amount +
                ", prizes=" + prizes +
                '}';
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesBean> prizes) {
        this.prizes = prizes;
    }

    /**
     * Static nested, so entries can exist without an outer PrizeListBean.
     */
    public static class PrizesBean {

        private String prizeUrl;
        private int surCount;
        private String prizeName;
        private int prizeType;
        private int prizeBalance;
        private int prizeId;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints are not, so an unset name shows
            // as prizeName='null' while an unset surCount shows as surCount=0.
            return "PrizesBean{" +
                    "prizeUrl='" + prizeUrl + '\'' +
                    ", surCount=" + surCount +
                    ", prizeName='" + prizeName + '\'' +
                    ", prizeType=" + prizeType +
                    ", prizeBalance=" + prizeBalance +
                    ", prizeId=" + prizeId +
                    '}';
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public int getSurCount() {
            return surCount;
        }

        public void setSurCount(int surCount) {
            this.surCount = surCount;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public int getPrizeType() {
            return prizeType;
        }

        public void setPrizeType(int prizeType) {
            this.prizeType = prizeType;
        }

        public int getPrizeBalance() {
            return prizeBalance;
        }

        public void setPrizeBalance(int prizeBalance) {
            this.prizeBalance = prizeBalance;
        }

        public int getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(int prizeId) {
            this.prizeId = prizeId;
        }
    }
}
