/*
 * Backs a prize screen on a PrizeListContract.View2. loadPrizeList fetches a PrizeListBean through
 * getFuziPrize and passes it to showPrizeList. claimPrize sends four arguments to exchangePrize
 * and reports success with showEmpty2, ignoring the response body. Load failures go to
 * showLoadError and claim failures to showMoreError, both after BaseObserver.onError has run and
 * with ApiException.getErrmsg used when present. The two requests use separate observers and share
 * no presenter state.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.PrizeListBean;
import com.beldario.module.user.view.PrizeListContract;

public class PrizeListPresenter extends BasePresenter<PrizeListContract.View2>  {
    public PrizeListPresenter() {
    }

    public void loadPrizeList(String abc, String dfg) {
        addSubscribe(create(UserApi.class).getFuziPrize(abc, dfg),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The raw observer delivers Object, so the cast to PrizeListBean fails
                        // with ClassCastException on any other payload type.
                        handlePrizeList((PrizeListBean) data);
                    }

                    protected void handlePrizeList(PrizeListBean bindHis) {
                        // Guards against a view that detached while the request was pending.
                        if (isViewAttached()) {
                            getView().showPrizeList((bindHis));
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showLoadError(apiException.getErrmsg());
                        } else {
                            getView().showLoadError(ex.getMessage());
                        }
                    }
                });
    }

    public void claimPrize(String abc, String dfg, String f, String t) {
        // abc, dfg, f and t are forwarded unchanged and in the same order to exchangePrize.
        addSubscribe(create(UserApi.class).exchangePrize(abc, dfg, f, t),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only success is signalled; the returned object is not inspected.
                        if (isViewAttached()) {
                            getView().showEmpty2();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showMoreError(apiException.getErrmsg());
                        } else {
                            getView().showMoreError(ex.getMessage());
                        }
                    }
                });
    }

}
