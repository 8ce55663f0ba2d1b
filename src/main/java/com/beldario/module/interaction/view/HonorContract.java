/*
 * A view for historical honors. It fills a dropdown from listSsqDropDown items and shows the honor
 * list, while showHonorInfo and showHonorDetail both take the whole DataBeanX that listWeek
 * returns. Notices and errors have separate callbacks.
 */
package com.beldario.module.interaction.view;

import android.app.Activity;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.HonorBean;
import com.beldario.module.interaction.bean.HonorSSQDropBean;

import java.util.List;

public interface HonorContract {
    interface HonorView extends BaseView{
        void showNotice(String msg);
        void showHonorList(List<HonorBean.DataBeanX.DataBean> list);
        void showError(String msg);
        void showDropDown(List<HonorSSQDropBean.DataBean> items);
        Activity getActivity();

        void showHonorInfo(HonorBean.DataBeanX summary);
        void showHonorDetail(HonorBean.DataBeanX detailInfo);
    }
}
