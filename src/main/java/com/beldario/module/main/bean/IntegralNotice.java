/*
 * Same single items list of APPItemBean as HomeBanner and HomeNoticeBean; getItems returns null
 * until something sets it.
 */
package com.beldario.module.main.bean;

import com.beldario.conmonbase.json.APPItemBean;

import java.util.List;

public class IntegralNotice {
    private List<APPItemBean> items;

    public List<APPItemBean> getItems() {
        return this.items;
    }

    public void setItems(List<APPItemBean> items) {
        this.items = items;
    }
}
