/*
 * Holds a live guessing round: its state code and a list of questions, each reusing
 * LiveDetailsBean.ItemsBean.
 */
package com.beldario.conmonbase.json;

import java.util.List;

/**
 * 直播竞猜：state 0 未开始，1 进行中，其它为已结束；quiz 为题目（用第一题）。
 */
public class GuessingBean {
    /**
     * Defaults to 0, the not-started state, when the JSON lacks it.
     */
    private int state;
    /**
     * Null when absent, so reading the first question needs a null and empty check.
     */
    private List<LiveDetailsBean.ItemsBean> quiz;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<LiveDetailsBean.ItemsBean> getQuiz() {
        return quiz;
    }

    public void setQuiz(List<LiveDetailsBean.ItemsBean> quiz) {
        this.quiz = quiz;
    }
}
