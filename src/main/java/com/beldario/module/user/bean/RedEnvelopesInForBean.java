/*
 * Carries red-envelope income detail. The outer class holds no fields, DetailsBean wraps the list
 * of income rows, and each IncomeListBean row gives the game name, amount and creation time as
 * strings.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 红包收入明细。
 */
public class RedEnvelopesInForBean {

    public static class DetailsBean {
        /**
         * Null until set; getIncomeList returns it as stored, with no empty-list fallback.
         */
        private List<IncomeListBean> incomeList;

        public List<IncomeListBean> getIncomeList() {
            return incomeList;
        }

        public void setIncomeList(List<IncomeListBean> incomeList) {
            this.incomeList = incomeList;
        }

        public static class IncomeListBean {
            private String gameName;
            /**
             * Kept as text, so any arithmetic needs an explicit parse first.
             */
            private String balance;
            private String createTime;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
