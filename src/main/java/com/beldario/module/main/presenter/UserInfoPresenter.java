/*
 * Loads the user profile for a given token and shows it on the view. On failure it reports an
 * error code with a message.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.UserInfoBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.UserInfoContract;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> {

    /**
     * The token is passed in by the caller rather than read from shared preferences.
     */
    public void loadUserInfo(String token) {
        addSubscribe(create(HomeApi.class)
                .getUserInfo(token), new BaseObserver<UserInfoBean.DataBean>(getView()) {
            @Override
            protected void onSuccess(UserInfoBean.DataBean dataBean) {
                handleUserInfo(dataBean);
            }

            protected void handleUserInfo(UserInfoBean.DataBean data) {
                if (isViewAttached()) {
                    getView().showUserInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    // An ApiException supplies the server's code and message. Other failures use
                    // code 0, so a server error whose code is also 0 looks the same to the view.
                    int errCode = ((ApiException) e).getErrcode();
                    getView().showUserInfoError(errCode, ((ApiException) e).getErrmsg());
                } else {
                    getView().showUserInfoError(0, e.getMessage());//显示失败
                }
            }

        });

    }
}
