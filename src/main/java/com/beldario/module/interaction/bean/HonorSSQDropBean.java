/*
 * Holds the honour board's drop-down choices. Each entry pairs an id, passed on as the weekId,
 * with a display name.
 */
package com.beldario.module.interaction.bean;

import java.util.List;

/**
 * 光荣榜下拉框
 */
public class HonorSSQDropBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the honour-board drop-down (ssqRecord/ssqDropDown).
     */
    public static class DataBean {
        //榜单id，作为listWeek的weekId
        private String id;
        //显示名称
        private String name;

        /**
         * Returned as stored, with no check that it is set.
         */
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
    }
}
