/*
 * Loads a page of information items through InformationApi.getInformationList and hands them to a
 * NewsInfoContract view. Both methods send the same request and differ in the callbacks reached:
 * showNewsInfo and onNewsInfoError, or showNewsInfoDetail and onNewsInfoDetailError. Unlike the
 * other presenters here, both success and error delivery check isViewAttached first, and the base
 * observer's onError runs after the view is told.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.NewsInfoBean;
import com.beldario.module.information.mvp.view.NewsInfoContract;

public class NewsInfoPresenter extends BasePresenter<NewsInfoContract.NewsInfoView> {
    public void loadNewsInfo(String pageSize, String sign, int page, String type) {
        addSubscribe(create(InformationApi.class).getInformationList(pageSize, sign, page, type),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        // Casts the emitted value to NewsInfoBean, so getInformationList must emit
                        // that type.
                        deliver((NewsInfoBean) result);
                    }

                    protected void deliver(NewsInfoBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showNewsInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error callback is skipped when no view is attached, but the base
                        // observer still sees the error.
                        if (isViewAttached()) {
                            getView().onNewsInfoError(e.getMessage());
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * Same request and arguments as loadNewsInfo; success and failure go to the detail callbacks.
     */
    public void loadNewsInfoDetail(String pageSize, String sign, int page, String type) {
        addSubscribe(create(InformationApi.class).getInformationList(pageSize, sign, page, type),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((NewsInfoBean) result);
                    }

                    protected void deliver(NewsInfoBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showNewsInfoDetail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onNewsInfoDetailError(e.getMessage());
                        }
                        super.onError(e);
                    }
                });
    }
}
