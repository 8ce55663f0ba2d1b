/*
 * Holds global search results as a list of groups, each with a module type, a more-results flag
 * and its own list of APPItemBean entries; SearchPresenter hands it to the search view from both
 * of its search requests.
 */
package com.beldario.module.information.mvp.bean;

import com.beldario.conmonbase.json.APPItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchContentBean {
    /**
     * Stays null until set, unlike each group's arr, which starts as an empty list.
     */
    public List<SearchContentListBean> items;

    public List<SearchContentListBean> getItems() {
        return items;
    }

    public void setItems(List<SearchContentListBean> items) {
        this.items = items;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SearchContentBean.
     */
    public class SearchContentListBean {
        /**
         * Kept as an int rather than a boolean; nothing here limits its values.
         */
        private int haveMore;
        private int moduleType;
        private ArrayList<APPItemBean> arr = new ArrayList<>();

        public ArrayList<APPItemBean> getArr() {
            return arr;
        }

        public void setArr(ArrayList<APPItemBean> arr) {
            this.arr = arr;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public int getHaveMore() {
            return haveMore;
        }

        public void setHaveMore(int haveMore) {
            this.haveMore = haveMore;
        }
    }
}
