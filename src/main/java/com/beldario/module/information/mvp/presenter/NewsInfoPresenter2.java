/*
 * Requests the information config list for a given color value through getInfoConfigList. The
 * resulting NewsInfoItemBean is logged and, while the view is attached, passed to
 * showNewsInfoItem. A failure sends the throwable's message to onNewsInfoItemError.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.NewsInfoItemBean;
import com.beldario.module.information.mvp.view.NewsInfoItemContract;

public class NewsInfoPresenter2     extends BasePresenter<NewsInfoItemContract.NewsInfoItemView> {

    public void loadNewsInfoItem(String color) {

        // The observer is built without arguments, and no loading indicator is involved.
        addSubscribe(create(InformationApi.class).getInfoConfigList(color),
                new BaseObserver<NewsInfoItemBean>() {
                    @Override
                    protected void onSuccess(NewsInfoItemBean bean) {
                        handleNewsInfoItem(bean);
                    }

                    protected void handleNewsInfoItem(NewsInfoItemBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showNewsInfoItem(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // This error path has no isViewAttached check, so a view must still be
                        // present when a failure arrives. The view hears about the failure before
                        // the base handling runs.
                        getView().onNewsInfoItemError(ex.getMessage());
                        super.onError(ex);
                    }
                });
    }


}
