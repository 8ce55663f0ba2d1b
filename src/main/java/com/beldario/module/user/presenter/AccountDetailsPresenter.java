/*
 * Runs two UserApi requests for an AccountDetailsContract.View2 and routes each outcome to a view
 * method. loadAccountDetails fetches a list of UserAccoutDetailsBean through getAccountDetails and
 * hands it to showAccountDetails. submitAccountOperation calls withdrawJdecard and signals success
 * with showEmpty. Both register their call through addSubscribe with a BaseObserver built from the
 * current view. On failure, each first lets BaseObserver.onError run and then shows a message
 * through showLoadError or showMoreError.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountDetailsContract;

import java.util.List;

public class AccountDetailsPresenter extends BasePresenter<AccountDetailsContract.View2> {
    /**
     * abc and dfg are forwarded unchanged, in that order, as the two getAccountDetails arguments.
     */
    public void loadAccountDetails(String abc, String dfg) {
        addSubscribe(create(UserApi.class).getAccountDetails(abc, dfg),
                new BaseObserver<List<UserAccoutDetailsBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UserAccoutDetailsBean> data) {
                        // The response can arrive after the view has detached, so the view is
                        // touched only while it is still attached.
                        if (isViewAttached()) {
                            getView().showAccountDetails(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // An ApiException supplies its message through getErrmsg; any other
                        // Throwable falls back to getMessage, which can be null.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showLoadError(apiException.getErrmsg());
                        } else {
                            getView().showLoadError(ex.getMessage());
                        }
                    }
                });
    }

    public void submitAccountOperation(String abc, String dfg) {
        addSubscribe(create(UserApi.class).withdrawJdecard(abc, dfg),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (isViewAttached()) {
                            // The response body is ignored; only the fact that the call succeeded
                            // reaches the view.
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // 错误
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showMoreError(apiException.getErrmsg());
                        } else {
                            getView().showMoreError(ex.getMessage());
                        }
                    }
                });
    }
}
