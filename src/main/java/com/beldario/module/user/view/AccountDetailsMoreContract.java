/*
 * Narrower view callbacks for account records: the list on success, or one load error message,
 * with no empty or load-more state.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

/**
 * 我的资产账户操作记录Contract
 */

public interface AccountDetailsMoreContract {
    interface View2 extends BaseView{
        void showAccountDetails(List<UserAccoutDetailsBean> result);
        void showLoadError(String msg);
    }
}
