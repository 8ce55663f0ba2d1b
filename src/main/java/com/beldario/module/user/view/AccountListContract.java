/*
 * A minimal view contract for account records: the result list or a load error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

public interface AccountListContract {
    interface View2 extends BaseView {
        void showAccountDetails(List<UserAccoutDetailsBean> result);

        void showLoadError(String msg);
    }
}
