/*
 * Holds the hot-ball counts response: one DataBean wrapping a list of recommendation counts, one
 * per ball number.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 热门号码
 */
public class HotBallBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getBall payload (ssqRecord/ball).
     */
    public static class DataBean {
        //第i项为(i+1)号球被推荐的次数
        private List<Integer> ball;

        /**
         * The list index is the ball number minus one: index 0 holds ball 1's count and index 32
         * holds ball 33's.
         */
        public List<Integer> getBall() {
            return ball;
        }

        public void setBall(List<Integer> ball) {
            this.ball = ball;
        }
    }
}
