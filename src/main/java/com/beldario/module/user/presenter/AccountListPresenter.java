/*
 * Loads account detail records for an AccountListContract.View2. loadAccountList passes its two
 * arguments to UserApi.getAccountDetails and delivers the list to showAccountDetails. Errors go to
 * showLoadError after BaseObserver.onError has run, worded from ApiException.getErrmsg when
 * possible and otherwise from getMessage.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountListContract;

import java.util.List;

public class AccountListPresenter extends BasePresenter<AccountListContract.View2> {
    public void loadAccountList(String abc, String dfg) {
        addSubscribe(create(UserApi.class).getAccountDetails(abc, dfg),
                new BaseObserver<List<UserAccoutDetailsBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UserAccoutDetailsBean> data) {
                        // Skips the view update if the view detached before the response arrived.
                        if (isViewAttached()) {
                            getView().showAccountDetails(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // The cast is safe only inside this instanceof branch; other exceptions
                        // use their plain message.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showLoadError(apiException.getErrmsg());
                        } else {
                            getView().showLoadError(ex.getMessage());
                        }
                    }

                });
    }

}
