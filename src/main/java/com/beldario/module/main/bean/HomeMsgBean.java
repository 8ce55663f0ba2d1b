/*
 * Holds one total count plus a list of per-item records, each made of an int id and an int num.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 首页消息数（homeMessageNum）：messageNum 为右上角角标；itemNum 与应用入口按位置对应，为各入口的未读数。
 */
public class HomeMsgBean {
    /**
     * An int, so it reads 0 both when the count is zero and when it was never set.
     */
    private int messageNum;
    /**
     * Keeps the order it was given, since it is a List; it is null until setItemNum runs.
     */
    private List<ItemNumBean> itemNum;

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public List<ItemNumBean> getItemNum() {
        return itemNum;
    }

    public void setItemNum(List<ItemNumBean> itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * 一个入口的未读数和消息 id。
     */
    public static class ItemNumBean {
        private int id;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
