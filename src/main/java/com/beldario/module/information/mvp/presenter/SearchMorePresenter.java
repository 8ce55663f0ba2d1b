/*
 * Requests further search results with findMore and passes them to a SearchMoreContract view. The
 * observer overrides both success callbacks of BaseObserver, but only the two-argument one, which
 * carries a message string, reaches the view; the one-argument path ends in an empty deliver.
 * Errors go to the base observer first and then to onSearchMoreError.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.SearchMoreBean;
import com.beldario.module.information.mvp.view.SearchMoreContract;

public class SearchMorePresenter extends BasePresenter<SearchMoreContract.SearchMoreView> {
    /**
     * All six arguments are passed to findMore in the order received.
     */
    public void loadSearchMore(String sign, String pageSize, String keywords, String page, String boundUid,
                               String type) {
        addSubscribe(create(InformationApi.class).findMore(sign, pageSize, keywords, page, boundUid, type),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((SearchMoreBean) result);
                    }

                    @Override
                    protected void onSuccess(String errorMsg, Object result) {
                        // errorMsg becomes the view's first argument, which SearchMoreView names
                        // type.
                        deliver(errorMsg, (SearchMoreBean) result);
                    }

                    protected void deliver(String errorMsg, SearchMoreBean bean) {
                        if (isViewAttached()) {
                            getView().showSearchMore(errorMsg, bean);
                        }
                    }

                    // A result arriving through the one-argument callback stops here and never
                    // reaches the view.
                    protected void deliver(SearchMoreBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onSearchMoreError(e.getMessage());
                    }
                });
    }
}
