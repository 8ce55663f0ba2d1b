/*
 * A view for the uploader list, with separate callbacks for the initial list, refreshed results,
 * further results, and errors from refresh, load and submit. finishRefresh has no data argument,
 * so it is called apart from the list callbacks.
 */
package com.beldario.module.interaction.view;

import android.app.Activity;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.UpperListBean;

import java.util.List;

public interface UpperListContract {
    interface UpperListView extends BaseView{
        void finishRefresh();
        void showRefreshedUpper(List<UpperListBean.DataBean> dataBeans);
        void showRefreshError(String message);
        void showMoreUpper(List<UpperListBean.DataBean> dataBeans);
        void showLoadError(String message);
        void showUpperList(List<UpperListBean.DataBean> dataBeans);
        void showSubmitError(String message);
        Activity getActivity();
    }
}
