/*
 * Holds a winning-check request: game name, issue name, an append flag and a list of bets, each
 * bet having front numbers, back numbers and a times multiplier as strings. It implements
 * Serializable so it can travel in an Intent or Bundle, and the nested bet class does too, because
 * serializing the outer object also writes every list element.
 */
package com.beldario.module.interaction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 中奖检测
 */

public class WinningCheckBean implements Serializable {


    private String gameName;
    private String issueName;
    private String appendFlag;
    /**
     * Starts as an empty ArrayList, so getBetList returns a list callers can add to until
     * setBetList replaces it, possibly with null.
     */
    private List<WinningCheckListBean> betList = new ArrayList<>();

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getAppendFlag() {
        return appendFlag;
    }

    public void setAppendFlag(String appendFlag) {
        this.appendFlag = appendFlag;
    }

    public List<WinningCheckListBean> getBetList() {
        return betList;
    }

    public void setBetList(List<WinningCheckListBean> betList) {
        this.betList = betList;
    }

    /**
     * Must stay Serializable, because a non-serializable element in betList would make serializing
     * the outer bean throw NotSerializableException.
     */
    public static class WinningCheckListBean implements Serializable{

        private String preNumS;
        private String postNumS;
        /**
         * The multiplier is kept as a String, so callers must parse it before doing arithmetic.
         */
        private String times;

        public String getPreNumS() {
            return preNumS;
        }

        public void setPreNumS(String preNumS) {
            this.preNumS = preNumS;
        }

        public String getPostNumS() {
            return postNumS;
        }

        public void setPostNumS(String postNumS) {
            this.postNumS = postNumS;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
