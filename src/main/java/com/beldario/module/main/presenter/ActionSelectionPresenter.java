/*
 * Requests the scan list for a token and game issue and hands the result, with its login flag, to
 * the view while it is attached. Failures go to showActionError after the base observer's own
 * error handling.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.bean.ActionSelectionBean;
import com.beldario.module.main.contract.ActionSelectionContract;

/**
 * 初级选场Presenter
 *
 */
public class ActionSelectionPresenter extends BasePresenter<ActionSelectionContract.ActionSelectionView> {

    public void loadActionSelection(String token, String gameIssue) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.findScanList(token, gameIssue), new BaseObserver<ActionSelectionBean>() {
            @Override
            protected void onSuccess(ActionSelectionBean actionSelectionBean) {

            }

            // Only this two-argument overload updates the view; the single-argument onSuccess
            // above is empty.
            protected void onSuccess(String userloginflag, ActionSelectionBean actionSelectionBean) {
                if (isViewAttached()) {
                    getView().showActionSelection(userloginflag, actionSelectionBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showActionError(e.getMessage());
            }
        });
    }
}
