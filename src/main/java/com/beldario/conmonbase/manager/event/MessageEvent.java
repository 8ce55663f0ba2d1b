/*
 * A mutable data holder that carries one message between components: eventTag tells kinds apart,
 * and the constructor used decides which other fields hold data. Each constructor sets eventTag
 * plus its own subset of fields. Every other field keeps its Java default (null, 0, 0.0 or false),
 * so a reader must know which constructor the sender used. Setters let either side change any
 * field after construction.
 */
package com.beldario.conmonbase.manager.event;

import java.io.File;

/**
 * 事件分发
 */

public class MessageEvent {

    /**
     * The kind of message; every constructor sets it, and it is the only field they all fill.
     */
    private int eventTag;
    private String eventMsg;

    /**
     * These five fields have no access modifier, so code in the same package can read and write
     * them directly as well as through the getters.
     */
    String eventcity;
    String eventcityid;
    int eventTypt;
    double jd;
    double wd;
    private File file;
    private String account;
    private String userName;
    private String idNum;
    private boolean isInput;
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public MessageEvent(int eventTag) {
        this.eventTag = eventTag;
    }



    public MessageEvent(int eventTag, String eventMsg) {
        this.eventTag = eventTag;
        this.eventMsg = eventMsg;
    }
    /**
     * Sets only eventTag and eventTypt: new MessageEvent(5, 2) gives getEventTypt() 2, while
     * getEventMsg() stays null.
     */
    public MessageEvent(int eventTag, int typt) {
        this.eventTag = eventTag;
        eventTypt=typt;
    }
    public int getEventTypt() {
        return eventTypt;
    }

    public void setEventTypt(int eventTypt) {
        this.eventTypt = eventTypt;
    }

    /**
     * Filled only by the three-argument constructor below or by setFlage; otherwise it is false.
     */
    private boolean flage;
    public MessageEvent(int eventTag, String eventMsg,boolean flage) {
        this.eventTag = eventTag;
        this.eventMsg = eventMsg;
        this.flage = flage;
    }

    /**
     * Fills eventcity, eventcityid, jd and wd, while eventMsg stays null and eventTypt stays 0.
     */
    public MessageEvent(int eventTag, String eventcity, String eventcityid, double jd, double wd) {
        this.eventTag = eventTag;
        this.eventcity = eventcity;
        this.eventcityid = eventcityid;
        this.jd = jd;
        this.wd = wd;
    }

    /**
     * The parameter order (account, userName, idNum, isInput) differs from the assignment order
     * below, but each value still lands in its same-named field.
     */
    public MessageEvent(int eventTag, String account,String userName,String idNum,boolean isInput) {
        this.eventTag = eventTag;
        this.account = account;
        this.isInput = isInput;
        this.idNum = idNum;
        this.userName = userName;
    }

    /**
     * Stores the given File reference; every other constructor leaves file null.
     */
    public MessageEvent(int eventTag, File file) {
        this.eventTag = eventTag;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getEventcity() {
        return eventcity;
    }

    public void setEventcity(String eventcity) {
        this.eventcity = eventcity;
    }

    public String getEventcityid() {
        return eventcityid;
    }

    public void setEventcityid(String eventcityid) {
        this.eventcityid = eventcityid;
    }

    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public boolean isFlage() {
        return flage;
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }


    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }
}
