/*
 * Loads a recommendation list by limit and week through getRecommendList and passes the TestBean
 * to the view. loadTest uses showTest and onTestError, and loadTestAlt uses the refresh variants
 * of those callbacks against the same endpoint. Both variants check isViewAttached on success and
 * on error before touching the view, then let BaseObserver finish the error handling.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.TestBean;
import com.beldario.module.information.mvp.view.TestContract;

public class TestPresenter extends BasePresenter<TestContract.TestView> {

    /**
     * The limit and week are forwarded unchanged. The observer is given the view at construction.
     */
    public void loadTest(int limit, String week) {

        addSubscribe(create(InformationApi.class).getRecommendList(limit, week), new BaseObserver<TestBean>(getView()) {
            @Override
            protected void onSuccess(TestBean testBean) {
                handleTest(testBean);
            }

            protected void handleTest(TestBean testBean) {
                Logger.logLYS(testBean.toString());
                if (isViewAttached()) {
                    getView().showTest(testBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The guard means a failure that arrives after detachment only reaches the base
                // handler.
                if (isViewAttached()) {
                    getView().onTestError(ex.getMessage());
                }

                super.onError(ex);
            }
        });
    }


    /**
     * Same request as loadTest, but the results go to showTestRefresh and onTestRefreshError, and
     * the observer is built without the view.
     */
    public void loadTestAlt(int limit, String week) {

        addSubscribe(create(InformationApi.class).getRecommendList(limit, week), new BaseObserver<TestBean>() {
            @Override
            protected void onSuccess(TestBean testBean){
                handleTest(testBean);
            }

            protected void handleTest(TestBean testBean) {
                Logger.logLYS(testBean.toString());
                if (isViewAttached()) {
                    getView().showTestRefresh(testBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (isViewAttached()) {
                    getView().onTestRefreshError(ex.getMessage());
                }
                super.onError(ex);
            }
        });

    }

}
