/*
 * A view for the shared bet records. showRecords and showMoreRecords take the element type
 * listRecords returns, and updateLike refreshes one row from its position, item and String like
 * value.
 */
package com.beldario.module.interaction.view;

import android.app.Activity;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.SSQRecordListBean;

import java.util.List;

public interface SSQRecordContract {
    interface SSQRecordView extends BaseView{
        void showNotice(String msg);
        void showError(String msg);
        void showRecords(List<SSQRecordListBean.DataBean> records);
        void showMoreRecords(List<SSQRecordListBean.DataBean> records);
        void updateLike(int position,SSQRecordListBean.DataBean item,String like);
        Activity getActivity();
    }
}
