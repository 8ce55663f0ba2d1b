/*
 * Wraps the APPItemBean items list from findProvinceActivities; getItems returns null when the
 * reply has no items key.
 */
package com.beldario.module.main.bean;

import com.beldario.conmonbase.json.APPItemBean;

import java.util.List;

public class HomeBanner {
    private List<APPItemBean> items;

    public List<APPItemBean> getItems() {
        return this.items;
    }

    public void setItems(List<APPItemBean> items) {
        this.items = items;
    }
}
