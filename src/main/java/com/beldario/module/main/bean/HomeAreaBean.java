/*
 * Two-level container: a list of area items, each with an id, a name and its own list of
 * APPItemBean entries, the one type here taken from the shared json package.
 */
package com.beldario.module.main.bean;

import com.beldario.conmonbase.json.APPItemBean;
import java.util.List;

/**
 * 首页区域活动（findAreaActivity）：每个区域一页，页内 1 到 5 个活动图。
 */
public class HomeAreaBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个区域：activities 为其下的活动入口。
     */
    public static class ItemsBean {
        private String id;
        private String name;
        /**
         * The getter returns this list itself, so changes a caller makes to it show up in the
         * bean.
         */
        private List<APPItemBean> activities;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<APPItemBean> getActivities() {
            return activities;
        }

        public void setActivities(List<APPItemBean> activities) {
            this.activities = activities;
        }
    }
}
