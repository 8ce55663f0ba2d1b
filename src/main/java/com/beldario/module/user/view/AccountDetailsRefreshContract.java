/*
 * View callbacks for account records that split failures by phase (first load, pull refresh, load
 * more) next to the delivered list, with no empty-state callback.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

/**
 * 我的资产账户操作记录Contract
 */

public interface AccountDetailsRefreshContract {
    interface View2 extends BaseView{
        void showAccountDetails(List<UserAccoutDetailsBean> result);
        void showLoadError(String msg);
        void showRefreshError(String msg);
        void showMoreError(String msg);
    }

}
