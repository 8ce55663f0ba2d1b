/*
 * Calls unbindSite with the stored token. On success it passes the server's message to the
 * IdentityView's onSuccess; on failure it shows a toast.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.view.IdentityContract;

public class SettingPresenter extends BasePresenter<IdentityContract.IdentityView>
{

    public void fetchSettings() {

        addSubscribe(create(UserApi.class).unbindSite(SharedPreferencesUtil.getToken()), new BaseObserver<Object>(getView()) {
            // This message-bearing success callback is the one wired to the view. The one-argument
            // onSuccess below is left empty, so nothing reaches the view from that path.
            @Override
            protected void onSuccess(String msg, Object data) {
                if (isViewAttached()) {
                    getView().onSuccess(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException shows its server text; any other Throwable shows its own
                // getMessage.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    ToastUtils.show(ae.getErrmsg());
                } else {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object data) {
            }
        });


    }
}
