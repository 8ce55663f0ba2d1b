/*
 * Drives an account-details screen. Each public method builds a UserApi call from the ids it is
 * given and passes it to addSubscribe with an observer that routes the outcome to the view.
 * loadAccountDetails sends a list to showAccountDetails, or an error to showLoadError.
 * refreshAccount calls withdrawRedpacket and answers success with showEmpty, or failure with
 * showMoreError. The two calls share no state, so they can be made in any order.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountDetailsEmptyContract;

import java.util.List;

public class AccountPresenter extends BasePresenter<AccountDetailsEmptyContract.View2> {

    public void loadAccountDetails(String token, String accountdetailsId) {
        addSubscribe(create(UserApi.class).getAccountDetails(token, accountdetailsId), new BaseObserver<List<UserAccoutDetailsBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserAccoutDetailsBean> data) {
                // Success reaches the view only while it is attached, because the response can
                // arrive after the screen has gone.
                if (isViewAttached()) {
                    getView().showAccountDetails(data);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException carries a server-supplied text in getErrmsg; any other Throwable
                // falls back to its own getMessage, which may be null.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showLoadError(ae.getErrmsg());
                }
                else {
                    getView().showLoadError(e.getMessage());
                }
            }
        });
    }

    public void refreshAccount(String token, String redpacketId) {
        addSubscribe(create(UserApi.class).withdrawRedpacket(token, redpacketId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {

                if (isViewAttached()) {
                    // The response body is ignored; only the fact that the call succeeded reaches
                    // the view.
                    getView().showEmpty();
                }
            }


            @Override
            public void onError(Throwable e) {

                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showMoreError(ae.getErrmsg());
                } else {
                    getView().showMoreError(e.getMessage());
                }
            }


        });
    }
}
