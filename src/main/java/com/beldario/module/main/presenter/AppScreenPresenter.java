/*
 * Fetches the flash-screen data and hands the returned bean to the attached view. The request is
 * registered with addSubscribe, and the type argument is never used in building it.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.main.bean.AppScreenBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.AppScreenContract;

public class AppScreenPresenter extends BasePresenter<AppScreenContract.AppScreenView> {
    public void loadAppScreen(int type) {
        // The observer is built without a view argument, and no onError override is given, so a
        // failed request never reaches the view from this presenter.
        addSubscribe(create(HomeApi.class).queryFlashScreen(), new BaseObserver<AppScreenBean>() {
            @Override
            protected void onSuccess(AppScreenBean bean) {
                handleAppScreen(bean);
            }

            protected void handleAppScreen(AppScreenBean bean) {
                // Logging runs before the attach check, so the bean is logged even when no view
                // will receive it; a null bean would throw here.
                Logger.logLYS(bean.toString());
                if (isViewAttached()) {
                    getView().showAppScreen(bean);
                }
            }
        });
    }
}
