/*
 * Pairs an integer account-type code with its display name. An unset code reads as 0, which is the
 * red-envelope code.
 */
package com.beldario.module.user.bean;

/**
 * 资产账户类型：0 红包，1 购彩券，2 实物奖品，3 京东卡，4 福字。
 */
public class UserAccoutTypeBean {
    private int accountType;
    private String accountName;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
