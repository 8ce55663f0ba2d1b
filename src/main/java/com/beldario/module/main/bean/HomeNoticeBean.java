/*
 * Carries the APPItemBean items list from findAppNotices; the list is null if the reply omits
 * items.
 */
package com.beldario.module.main.bean;

import com.beldario.conmonbase.json.APPItemBean;

import java.util.List;

public class HomeNoticeBean {
    private List<APPItemBean> items;

    public List<APPItemBean> getItems() {
        return this.items;
    }

    public void setItems(List<APPItemBean> items) {
        this.items = items;
    }
}
