/*
 * Fetches WeChat info for a token and type, and binds an openid to the token's user. Each call
 * casts its reply to WechatBean and, while the view is attached, hands it to showWechatInfo or
 * showWechatBind.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.WechatBean;
import com.beldario.module.user.view.WechatContract;

public class WechatPresenter extends BasePresenter<WechatContract.View2> {
    public void loadWechatInfo(String token,String type) {
        addSubscribe(create(UserApi.class).authWechat(token, type), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                // With a raw observer a null reply passes the cast and reaches showWechatInfo as
                // null.
                handleWechat((WechatBean) data);

            }

            protected void handleWechat(WechatBean data) {

                if (isViewAttached()) {

                    getView().showWechatInfo(data);
                }


            }

            @Override
            public void onError(Throwable e) {

                // This override adds nothing after the base handling, so no WechatContract
                // callback is made on failure.
                super.onError(e);



            }
        });
    }

    public void bindWechat(String token,String openid)
    {
        addSubscribe(create(UserApi.class).updateWechatUserInfo(token, openid), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                // A null reply passes the cast and reaches showWechatBind as null.
                handleWechat((WechatBean) data);

            }

            protected void handleWechat(WechatBean data) {

                if (isViewAttached()) {

                    getView().showWechatBind(data);
                }


            }

            @Override
            public void onError(Throwable e) {

                // As with loadWechatInfo, a failed bind gets no view callback from this override.
                super.onError(e);



            }
        });


    }
}
