/*
 * Loads one message's detail by id and routes the result to the message-detail view: the detail
 * data on success, or an error text on failure. The request sends the login token held in shared
 * preferences.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.bean.HomeMsgUpperDetailsBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.MsgUpperDetailsContract;

public class HomeMsgDetailPresenter extends BasePresenter<MsgUpperDetailsContract.MsgUpperDetailsView> {

    public void loadHomeMsgDetail(String id) {
        // The token is read at call time, so a login must have saved it before this runs;
        // LoginPresenter.saveLoginInfo writes it with saveToken.
        addSubscribe(create(HomeApi.class).getMessageDetail(SharedPreferencesUtil.getToken(), id), new BaseObserver<HomeMsgUpperDetailsBean.DataBean>(getView()) {

            @Override
            protected void onSuccess(HomeMsgUpperDetailsBean.DataBean data) {
                handleDetail(data);
            }

            protected void handleDetail(HomeMsgUpperDetailsBean.DataBean data) {
                if (isViewAttached()) {
                    getView().showMsgUpperDetails(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException carries the server's own message in getErrmsg; any other throwable
                // falls back to getMessage, which can be null.
                if (e instanceof ApiException) {
                    getView().showMsgUpperDetailError(((ApiException) e).getErrmsg());
                } else {
                    getView().showMsgUpperDetailError(e.getMessage());
                }
            }
        });
    }
}
