/*
 * Groups entries by name: the root holds a list of groups, each with a name and a list of
 * APPItemBean. The outer and inner classes both implement Serializable, so they can be written to
 * an object stream only if every object they hold can be written too.
 */
package com.beldario.module.main.bean;

import com.beldario.conmonbase.json.APPItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 首页应用列表（findHomeList）：分组，每组有名称和其下的应用入口；MoreActivity 经 Serializable 收到整份数据。
 */
public class HomePolyBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一组应用：name 为分组名，result 为组内入口。
     */
    public static class ItemsBean implements Serializable {
        private String name;
        /**
         * Serializing this bean also serializes these APPItemBean objects, so that class must be
         * serializable as well, or writing fails with NotSerializableException.
         */
        private List<APPItemBean> result;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<APPItemBean> getResult() {
            return result;
        }

        public void setResult(List<APPItemBean> result) {
            this.result = result;
        }
    }
}
