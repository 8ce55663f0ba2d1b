/*
 * Fetches a page of FuCai video data through InformationApi.getVideoList and forwards it to a
 * FuCaiVideoContract view. Both methods send the same request with the same arguments and differ
 * only in which view callbacks they reach. Each subscription is registered with addSubscribe, and
 * a successful result reaches the view only while one is attached.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.FuCaiVideoBean;
import com.beldario.module.information.mvp.view.FuCaiVideoContract;

public class FuCaiVideoPresenter extends BasePresenter<FuCaiVideoContract.FuCaiVideoView> {
    public void loadFuCaiVideo(String pageSize, String sign, int page, String type) {
        // onSuccess casts the emitted value to FuCaiVideoBean, so getVideoList must emit that
        // type.
        addSubscribe(create(InformationApi.class).getVideoList(pageSize, sign, page, type),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((FuCaiVideoBean) result);
                    }

                    // Logs the bean first, then updates the view only if it is still attached.
                    protected void deliver(FuCaiVideoBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showFuCaiVideo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports an empty message instead of the exception text, then lets the
                        // base observer handle the error.
                        getView().onFuCaiVideoError("");
                        super.onError(e);
                    }
                });

    }

    /**
     * Same getVideoList request as loadFuCaiVideo; success goes to showMoreFuCaiVideo and failure
     * to onMoreFuCaiVideoError.
     */
    public void loadMoreFuCaiVideo(String pageSize, String sign, int page, String type) {
        addSubscribe(create(InformationApi.class).getVideoList(pageSize, sign, page, type),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((FuCaiVideoBean) result);
                    }

                    protected void deliver(FuCaiVideoBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showMoreFuCaiVideo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onMoreFuCaiVideoError("");
                        super.onError(e);
                    }
                });
    }

}
