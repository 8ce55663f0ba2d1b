/*
 * Models a bet-record list response. InteractService.listRecords returns BaseResponseN of a list
 * of the nested DataBean, so that element type is what reaches SSQRecordView. The outer class
 * keeps return_code as a String and adds a todayLike string next to the data list.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

public class SSQRecordListBean {

    private String return_msg;
    private String return_code;
    private List<DataBean> data;

    /**
     * Held as a String with no default, so it stays null unless it is set.
     */
    private String todayLike;

    public String getTodayLike() {
        return todayLike;
    }

    public void setTodayLike(String todayLike) {
        this.todayLike = todayLike;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user's bet in the shared record list, carrying avatar, nickname, picks, like state and
     * the current and historical hit and honor counts. SSQRecordView.updateLike receives one of
     * these together with its row position.
     */
    public static class DataBean {

        private String headImg;
        private String nickName;

        private String betRed;
        private String betBlue;
        /**
         * A String, which matches the String recordId parameter of InteractService.giveLike. The
         * int id parameter of listRecords is a separate value.
         */
        private String id;
        /**
         * userLike is a String while sumLike is an int, so a like update touches two differently
         * typed fields, and updateLike passes its like value as a String.
         */
        private String userLike;
        private int sumLike;

        private int hitNum;
        private int honorNum;

        /**
         * These are ints here but Strings in MyHonorSSQBean.DataBeanX, so values cannot be copied
         * between the two beans without conversion.
         */
        private int historyHonor;
        private int historyHit;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBetRed() {
            return betRed;
        }

        public void setBetRed(String betRed) {
            this.betRed = betRed;
        }

        public int getHistoryHit() {
            return historyHit;
        }

        public void setHistoryHit(int historyHit) {
            this.historyHit = historyHit;
        }

        public String getBetBlue() {
            return betBlue;
        }

        public void setBetBlue(String betBlue) {
            this.betBlue = betBlue;
        }

        public int getHonorNum() {
            return honorNum;
        }

        public void setHonorNum(int honorNum) {
            this.honorNum = honorNum;
        }

        public int getHitNum() {
            return hitNum;
        }

        public void setHitNum(int hitNum) {
            this.hitNum = hitNum;
        }

        public int getHistoryHonor() {
            return historyHonor;
        }

        public void setHistoryHonor(int historyHonor) {
            this.historyHonor = historyHonor;
        }

        public int getSumLike() {
            return sumLike;
        }

        public void setSumLike(int sumLike) {
            this.sumLike = sumLike;
        }

        public String getUserLike() {
            return userLike;
        }

        public void setUserLike(String userLike) {
            this.userLike = userLike;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
