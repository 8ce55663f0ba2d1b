/*
 * View callbacks for account operation records: the record list on success, separate messages for
 * first-load and load-more failures, and an empty state.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

/**
 * 我的资产账户操作记录Contract
 */

public interface AccountDetailsContract {
    interface View2 extends BaseView{
        void showAccountDetails(List<UserAccoutDetailsBean> result);
        void showLoadError(String msg);
        void showMoreError(String msg);
        void showEmpty();
    }
}
