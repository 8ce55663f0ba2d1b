/*
 * Sends an SMS verification code to a mobile number, then submits the number, the code and a
 * password pair through changePhone. Success of the first call shows the empty state, and success
 * of the second hides it. Failures go straight to showLoadError and showMoreError with the
 * Throwable's own message.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.view.EmptyStateContract;

public class VerifyPresenter extends BasePresenter<EmptyStateContract.View2> {

    public void sendCode(String mobile) {
        // The second argument is the fixed string "0" on every send.
        addSubscribe(create(UserApi.class).sendSmsCode(mobile, "0"), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {

                if (isViewAttached()) {
                    getView().showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                // There is no ApiException branch here: the raw getMessage is shown, and it may be
                // null.
                getView().showLoadError(e.getMessage());
            }

        });

    }

    public void resetPassword(String mobile, String code, String password, String confirmpassword) {
        addSubscribe(create(UserApi.class).changePhone(mobile, code, password, confirmpassword), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {

                if (isViewAttached()) {
                    getView().hideEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                // Failures of the password request go to showMoreError, separate from the
                // send-code error channel.
                getView().showMoreError(e.getMessage());

            }

        });
    }


}
