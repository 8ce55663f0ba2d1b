/*
 * Requests the quiz record for one guessing id through InformationApi.getQuizRecord and shows it
 * on a GuessingListContract view while that view is attached.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.GuessingListBean;
import com.beldario.module.information.mvp.view.GuessingListContract;

public class GuessingListPresenter extends BasePresenter<GuessingListContract.GuessingListView> {

    public void loadGuessingList(String guessingId) {
        addSubscribe(create(InformationApi.class).getQuizRecord(guessingId), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object result) {
                // Casts the emitted value to GuessingListBean before it is logged and delivered.
                deliver((GuessingListBean) result);
            }

            protected void deliver(GuessingListBean bean) {
                Logger.logLYS(bean.toString());
                if (isViewAttached()) {
                    getView().showGuessingList(bean);
                }
            }

            // Errors go only to the base observer; this view has no error callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
