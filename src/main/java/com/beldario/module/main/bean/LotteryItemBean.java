/*
 * One ball of a draw: its text and an int type that places it in a category.
 */
package com.beldario.module.main.bean;

/**
 * 开奖号码的一个球：type 1 为红球（正选号），2 为蓝球（特别号）。
 */
public class LotteryItemBean {
    /**
     * The ball number is kept as text, so a value such as 07 keeps its leading zero.
     */
    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
