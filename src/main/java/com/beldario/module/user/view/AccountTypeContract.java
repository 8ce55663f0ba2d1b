/*
 * View callbacks for the asset account type list: the types on success, or an error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.UserAccoutTypeBean;

import java.util.List;

/**
 * 我的账户资产列表
 */

public interface AccountTypeContract {
    interface View2 extends BaseView{
        void showAccountTypes(List<UserAccoutTypeBean> result);
        void showError(String msg);
    }
}
