/*
 * Holds a list of category entries, each with an int id, an int configId and a name string, as
 * plain mutable fields; the list is null until setItems runs.
 */
package com.beldario.module.information.mvp.bean;

import java.util.List;

/**
 * 资讯分类（标签页）。
 */
public class NewsInfoItemBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "items=" + items + "}";
    }

    /**
     * 一个资讯分类。
     */
    public static class ItemsBean {
        private int id;
        /**
         * Stored apart from id, and nothing here ties the two values together; both default to 0
         * when never set.
         */
        private int configId;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Prints id, configId and name.
            return getClass().getSimpleName() + "{" + "id=" + id + ", " + "configId=" + configId + ", " + "name=" + name + "}";
        }
    }
}
