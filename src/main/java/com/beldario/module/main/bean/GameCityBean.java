/*
 * Holds the reply of HomeApi.queryTicket: two URLs, a set of int counters and limits, and a list
 * of per-city entries. The converter fills each field by name from the JSON, so renaming a field
 * breaks the mapping unless the key changes too; an absent number stays 0 and an absent URL or
 * list stays null. The accessors only read and write fields, with no checks between limits and
 * counts.
 */
package com.beldario.module.main.bean;

import java.util.ArrayList;

public class GameCityBean {
    private String jwUrl;
    private String msUrl;
    private int countLimit;
    private int totalCount;
    private int limitType;
    private int jwCountLimit;
    private int msCountLimit;
    private int jwChangedCount;
    private int msChangedCount;
    private int surplusCount;
    /**
     * Null when the reply has no cityMatch key; the getter hands back the stored list itself, so
     * adding to or clearing it changes this bean.
     */
    private ArrayList<AreaDataBean> cityMatch;

    public String getJwUrl() {
        return jwUrl;
    }

    public void setJwUrl(String jwUrl) {
        this.jwUrl = jwUrl;
    }

    public String getMsUrl() {
        return msUrl;
    }

    public void setMsUrl(String msUrl) {
        this.msUrl = msUrl;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getJwCountLimit() {
        return jwCountLimit;
    }

    public void setJwCountLimit(int jwCountLimit) {
        this.jwCountLimit = jwCountLimit;
    }

    public int getMsCountLimit() {
        return msCountLimit;
    }

    public void setMsCountLimit(int msCountLimit) {
        this.msCountLimit = msCountLimit;
    }

    public int getJwChangedCount() {
        return jwChangedCount;
    }

    public void setJwChangedCount(int jwChangedCount) {
        this.jwChangedCount = jwChangedCount;
    }

    public int getMsChangedCount() {
        return msChangedCount;
    }

    public void setMsChangedCount(int msChangedCount) {
        this.msChangedCount = msChangedCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public ArrayList<AreaDataBean> getCityMatch() {
        return cityMatch;
    }

    public void setCityMatch(ArrayList<AreaDataBean> cityMatch) {
        this.cityMatch = cityMatch;
    }

    /**
     * One city entry with a name, an id and an int state that defaults to 0 when missing. Being
     * static, it needs no enclosing GameCityBean instance, so it can be built on its own while
     * cityMatch is filled.
     */
    public static class AreaDataBean {
        private String cityName;
        private String cityId;
        private int state;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
