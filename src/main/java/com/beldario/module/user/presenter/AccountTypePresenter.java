/*
 * Presenter that requests the account types for a mobile number through UserApi and hands either
 * the list or an error message to its view. The request is registered through addSubscribe with a
 * BaseObserver bound to the current view.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutTypeBean;
import com.beldario.module.user.view.AccountTypeContract;

import java.util.List;

public class AccountTypePresenter extends BasePresenter<AccountTypeContract.View2> {

    public void loadAccountTypes(String mobile) {
        UserApi userApi = create(UserApi.class);
        addSubscribe(userApi.getAccountType(mobile), new BaseObserver<List<UserAccoutTypeBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserAccoutTypeBean> result) {
                // Results are delivered only while a view is attached, so a response that arrives
                // after detach is dropped.
                if (AccountTypePresenter.this.isViewAttached()) {
                    AccountTypePresenter.this.getView().showAccountTypes(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first; then an ApiException supplies its own error
                // message, and any other error supplies its getMessage text.
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException m = (ApiException) e;
                    AccountTypePresenter.this.getView().showError(m.getErrmsg());
                } else {
                    AccountTypePresenter.this.getView().showError(e.getMessage());
                }
            }
        });
    }


}
