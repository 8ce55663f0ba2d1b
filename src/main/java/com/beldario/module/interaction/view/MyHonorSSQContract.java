/*
 * A view for personal honors. It receives the whole DataBeanX from listMySsq for the summary and
 * that object's record list separately, and it exposes an Activity.
 */
package com.beldario.module.interaction.view;

import android.app.Activity;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.MyHonorSSQBean;

import java.util.List;

public interface MyHonorSSQContract {
    interface MyHonorSSQView extends BaseView {
        void showError(String msg);
        void showMyHonorSummary(MyHonorSSQBean.DataBeanX dataBeanX);
        void showMyRecords(List<MyHonorSSQBean.DataBeanX.DataBean> data);

        Activity getActivity();
    }
}
