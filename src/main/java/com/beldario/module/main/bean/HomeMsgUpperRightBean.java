/*
 * Root object wrapping one data object that carries a list of Integer counts and a list of message
 * records; each record has a string id, type, title, introduction text, time and jump text, plus
 * an int state.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 消息中心列表（appMessage/findList）。
 */
public class HomeMsgUpperRightBean {
    /**
     * Null until setData runs, so both nested lists are reached only after a null check here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * nums 为三个标签（中奖、开奖、系统）的未读数，items 为本页消息。
     */
    public static class DataBean {
        /**
         * Boxed Integer elements, so an element can be null and unboxing it to int would throw
         * NullPointerException; this class does not fix the size of the list.
         */
        private List<Integer> nums;
        private List<ItemsBean> items;

        public List<Integer> getNums() {
            return nums;
        }

        public void setNums(List<Integer> nums) {
            this.nums = nums;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * 一条消息：state 1 已读、0 未读；jumpText 为空时点开详情，否则打开开奖活动。
         */
        public static class ItemsBean {
            private String id;
            private String msgType;
            private String title;
            /**
             * The field keeps the spelling introdution, and its accessors getIntrodution and
             * setIntrodution follow it.
             */
            private String introdution;
            /**
             * Held as a String, so no date parsing or time-zone handling happens in this bean.
             */
            private String time;
            /**
             * May be null or empty, and the bean does not tell the two apart, so a check for
             * "empty" has to cover both.
             */
            private String jumpText;
            /**
             * An int, so a message whose state was never set reads as 0.
             */
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntrodution() {
                return introdution;
            }

            public void setIntrodution(String introdution) {
                this.introdution = introdution;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getJumpText() {
                return jumpText;
            }

            public void setJumpText(String jumpText) {
                this.jumpText = jumpText;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
