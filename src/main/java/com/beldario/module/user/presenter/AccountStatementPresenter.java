/*
 * Serves an AccountDetailsRefreshContract.View2 with two independent requests.
 * loadAccountStatement fetches account detail records through getAccountDetails, passes them to
 * showAccountDetails and reports failures through showLoadError. loadAccountNote calls payCoupon,
 * whose result is typed as a String; on success it passes that string to the view's
 * showRefreshError, and failures go to showMoreError. Each request is registered with addSubscribe
 * and has its own BaseObserver bound to the view, so the two share no state.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountDetailsRefreshContract;

import java.util.List;

public class AccountStatementPresenter extends BasePresenter<AccountDetailsRefreshContract.View2> {
    /**
     * 账户详情数据加载
     */
    public void loadAccountStatement(String abc, String dfg) {
        // abc and dfg are forwarded unchanged as the getAccountDetails arguments.
        addSubscribe(create(UserApi.class).getAccountDetails(abc, dfg),
                new BaseObserver<List<UserAccoutDetailsBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UserAccoutDetailsBean> data) {
                        if (isViewAttached()) {
                            getView().showAccountDetails(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Picks the server's message for an ApiException and the generic message
                        // for anything else.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showLoadError(apiException.getErrmsg());
                        } else {
                            getView().showLoadError(ex.getMessage());
                        }


                    }
                });
    }

    public void loadAccountNote(String abc, String dfg) {
        // Same argument passing as above, but against payCoupon with a String-typed observer.
        addSubscribe(create(UserApi.class).payCoupon(abc, dfg),
                new BaseObserver<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        if (isViewAttached()) {
                            // The payload string is delivered as it is; nothing here parses or
                            // checks it.
                            getView().showRefreshError(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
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
