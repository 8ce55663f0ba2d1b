/*
 * Serves a search screen: it fetches global hot words, information hot words, global search
 * results and information search results from InformationApi and pushes each to its own
 * SearchContract callbacks. Every observer overrides both success callbacks of BaseObserver, but
 * only the two-argument path, which carries a message string, logs the bean and reaches the view;
 * the one-argument deliver methods are empty. Each error is first handled by the base observer and
 * then passed to a method-specific view error callback.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.HotSearchTextBean;
import com.beldario.module.information.mvp.bean.SearchContentBean;
import com.beldario.module.information.mvp.view.SearchContract;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {

    /**
     * getGlobalHotWords results go to showHotSearchText and failures to onHotSearchError.
     */
    public void loadHotSearchText() {
        addSubscribe(create(InformationApi.class).getGlobalHotWords(), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object result) {
                deliver((HotSearchTextBean) result);
            }

            @Override
            protected void onSuccess(String errorMsg, Object result) {
                // The message string becomes the view's first argument, which SearchView names
                // type.
                deliver(errorMsg, (HotSearchTextBean) result);
            }

            protected void deliver(String errorMsg, HotSearchTextBean bean) {
                Logger.logLYS(bean.toString());
                if (isViewAttached()) {
                    getView().showHotSearchText(errorMsg, bean);
                }
            }

            // Success through the one-argument callback ends here, so the view is not updated on
            // that path.
            protected void deliver(HotSearchTextBean bean) {

            }

            @Override
            public void onError(Throwable e) {
                // The view hears of the error only after the base observer has handled it.
                super.onError(e);
                getView().onHotSearchError(e.getMessage());
            }
        });
    }

    /**
     * Same flow as loadHotSearchText, but using getInformationHotWords, showMoreHotSearchText and
     * onMoreHotSearchError.
     */
    public void loadHotSearchSuggestions() {
        addSubscribe(create(InformationApi.class).getInformationHotWords(), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object result) {
                deliver((HotSearchTextBean) result);
            }

            @Override
            protected void onSuccess(String errorMsg, Object result) {
                deliver(errorMsg, (HotSearchTextBean) result);
            }

            protected void deliver(String errorMsg, HotSearchTextBean bean) {
                Logger.logLYS(bean.toString());
                if (isViewAttached()) {
                    getView().showMoreHotSearchText(errorMsg, bean);
                }
            }

            protected void deliver(HotSearchTextBean bean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onMoreHotSearchError(e.getMessage());
            }
        });
    }

    /**
     * Runs globalSearch with the four arguments in the order received and casts the result to the
     * grouped SearchContentBean.
     */
    public void loadSearchContent(String entrance, String pageSize, String sign, String sort) {
        addSubscribe(create(InformationApi.class).globalSearch(entrance, pageSize, sign, sort),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((SearchContentBean) result);
                    }

                    @Override
                    protected void onSuccess(String errorMsg, Object result) {
                        deliver(errorMsg, (SearchContentBean) result);
                    }

                    protected void deliver(String errorMsg, SearchContentBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showSearchContent(errorMsg, bean);
                        }
                    }

                    protected void deliver(SearchContentBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onSearchContentError(e.getMessage());
                    }
                });
    }

    /**
     * Searches with searchInformation using only sign and keyword, casts to the same
     * SearchContentBean type as loadSearchContent, and delivers through showMoreSearchContent.
     */
    public void loadMoreSearchContent(String sign, String keyword) {
        addSubscribe(create(InformationApi.class).searchInformation(sign, keyword),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((SearchContentBean) result);
                    }

                    @Override
                    protected void onSuccess(String errorMsg, Object result) {
                        deliver(errorMsg, (SearchContentBean) result);
                    }

                    protected void deliver(String errorMsg, SearchContentBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showMoreSearchContent(errorMsg, bean);
                        }
                    }

                    protected void deliver(SearchContentBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onMoreSearchContentError(e.getMessage());
                    }
                });
    }
}
