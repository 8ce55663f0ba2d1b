/*
 * Describes one activity entry: a numeric id, state and type codes, a display name, an image, time
 * text and a URL, plus several numeric and string ids. The class only stores values; callers apply
 * the meaning of the state and type codes.
 */
package com.beldario.module.main.bean;

/**
 * 精彩活动（vote/queryVote）：state 0 进行中、1 未开始、2 已结束；type 0 应用内、1 网页。
 */
public class WonderfulActivitiesBean {
    private int id;
    /**
     * An unset int reads 0, which the class comment maps to in progress, so a state that was never
     * set cannot be told from a running one.
     */
    private int state;
    /**
     * In the same way, 0 is both the default and the in-app value, so an unset type reads as
     * in-app.
     */
    private int type;
    private String voteName;
    private String img;
    private String timeText;
    private String url;
    private int nativeId;
    /**
     * liveId is a String while nativeId and configId are ints, so comparing liveId with them needs
     * a conversion first.
     */
    private String liveId;
    private int configId;
    private int lotteryType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNativeId() {
        return nativeId;
    }

    public void setNativeId(int nativeId) {
        this.nativeId = nativeId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }
}
