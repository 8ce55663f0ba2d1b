/*
 * Callbacks for picking either a search-content entry or an app item, each also passing an int
 * type and a title string.
 */
package com.beldario.module.information.callback;

import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.information.mvp.bean.SearchContentBean;

public interface SearchResultListener {
    void onSearchItemSelected(int type, SearchContentBean.SearchContentListBean bean, String title);

    void onItemSelected(int type, int pos, APPItemBean itemBean, String searchTitle, int hotCount);
}
