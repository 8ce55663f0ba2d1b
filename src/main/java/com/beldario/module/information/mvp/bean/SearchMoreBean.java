/*
 * Holds one flat list of APPItemBean results for SearchMorePresenter to hand to the view; items
 * stays null until set.
 */
package com.beldario.module.information.mvp.bean;

import com.beldario.conmonbase.json.APPItemBean;

import java.util.List;

public class SearchMoreBean {
    public List<APPItemBean> items;

    public List<APPItemBean> getItems() {
        return items;
    }

    public void setItems(List<APPItemBean> items) {
        this.items = items;
    }
}
