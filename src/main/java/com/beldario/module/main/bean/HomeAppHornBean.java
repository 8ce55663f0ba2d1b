/*
 * Carries a list of entries, and each entry holds only one content string.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 首页跑马灯（findAppHorn）：各条 content 连成一行滚动文字。
 */
public class HomeAppHornBean {
    /**
     * Null until set; a null list and an empty list are separate states that a caller has to
     * handle.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一条跑马灯文字。
     */
    public static class ItemsBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
