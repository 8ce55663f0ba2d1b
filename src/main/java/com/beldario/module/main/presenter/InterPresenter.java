/*
 * Loads one page of interaction config for the stored token and sends the list to the InterView.
 * When there is no list to show, it falls back to a no-data message.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.bean.HomeInterBean;
import com.beldario.module.main.contract.InterContract;

public class InterPresenter extends BasePresenter<InterContract.InterView> {

    public void loadInterList(String pageNo) {
        HomeApi homeApi = create(HomeApi.class);
        // The token is read from SharedPreferencesUtil at call time, so only pageNo comes from the
        // caller.
        addSubscribe(homeApi.getInteractiveConfig(SharedPreferencesUtil.getToken(),pageNo), new BaseObserver<HomeInterBean.DataBean>(getView()) {

            @Override
            protected void onSuccess(HomeInterBean.DataBean dataBean) {
                if (isViewAttached()){
                    // A null bean and an empty list both end in the 暂无数据 ("no data") message
                    // rather than an empty list.
                    if (dataBean != null && dataBean.getList().size() > 0) {
                        getView().showInterList(dataBean.getList());
                    }else {
                        getView().showInterMessage("暂无数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException shows its own errmsg; any other failure is shown as the same
                // no-data message used for an empty result.
                if (e instanceof ApiException){
                    ApiException apiException = (ApiException) e;
                    getView().showInterError(apiException.getErrmsg());
                } else {
                    getView().showInterMessage("暂无数据");
                }
            }
        });
    }
}
