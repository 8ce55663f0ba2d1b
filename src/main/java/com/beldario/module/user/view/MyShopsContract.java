/*
 * The shop view receives shop data, or an error message specific to first load, refresh, load more
 * or delete.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.MyShopsBean;

/**
 * 我的商铺Contract
 */

public interface MyShopsContract {
    interface View2 extends BaseView{
        void showShops(MyShopsBean.DataBean result);
        void showLoadError(String msg);
        void showRefreshError(String msg);
        void showMoreError(String msg);
        void showDeleteError(String msg);
    }
}
