/*
 * Sends the stored token with a code to bindMac and reports the outcome to the tip view. The
 * success string goes to showTipError. A failure is both toasted and passed to showTipMessage.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.TipContract;

public class WebAuthPresenter extends BasePresenter<TipContract.TipView> {
    public void loadWebAuth(String code) {
        addSubscribe(create(HomeApi.class).bindMac
                (SharedPreferencesUtil.getToken(), code), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object object) {

            }

            @Override
            protected void onSuccess(String code, Object data) {
                if (isViewAttached()) {
                    getView().showTipError(code);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The server's errmsg is used for an ApiException, otherwise getMessage. The same
                // text goes to both the toast and the view.
                if (e instanceof ApiException) {
                    ApiException err = (ApiException) e;
                    ToastUtils.show(err.getErrmsg());
                    getView().showTipMessage(((ApiException) e).getErrmsg());
                } else {
                    ToastUtils.show(e.getMessage());
                    getView().showTipMessage((e.getMessage()));
                }
            }

        });
    }
}
