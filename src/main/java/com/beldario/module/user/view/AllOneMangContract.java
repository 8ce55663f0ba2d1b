/*
 * The view receives one AllOneMangBean data object or an error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.AllOneMangBean;

public interface AllOneMangContract {
    interface View2 extends BaseView{
        void showAllOneMang(AllOneMangBean.DataBean data);
        void showError(String msg);
    }
}
