/*
 * Makes one request: loadAccountHistory calls UserApi.getAccountDetails with its two arguments and
 * delivers the resulting list to an AccountDetailsMoreContract.View2 through showAccountDetails.
 * Failures pass through BaseObserver.onError first and then reach showLoadError. The text comes
 * from ApiException.getErrmsg when available, and otherwise from the exception's own message.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountDetailsMoreContract;

import java.util.List;

public class AccountHistoryPresenter extends BasePresenter<AccountDetailsMoreContract.View2> {
    /**
     * 账户详情数据加载
     */
    public void loadAccountHistory(String abc, String dfg) {
        addSubscribe(create(UserApi.class).getAccountDetails(abc, dfg),
                new BaseObserver<List<UserAccoutDetailsBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UserAccoutDetailsBean> data) {
                        // Checked because the view can detach while the request is still in
                        // flight.
                        if (isViewAttached()) {
                            getView().showAccountDetails(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Server-side errors arrive as ApiException with their own message field;
                        // every other failure uses Throwable.getMessage.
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
