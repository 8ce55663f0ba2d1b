/*
 * Requests the event-type list for a game type and an end time, sending the stored login token,
 * and hands the result to an EventsListView. Only a non-empty list reaches showEvents. An empty or
 * missing result and every failure end in showError.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.EventsListBean;
import com.beldario.module.interaction.view.EventsListContract;

import java.util.List;

public class EventsPresenter extends BasePresenter<EventsListContract.EventsListView> {

    /**
     * 加载赛事
     */
    public void loadEvents(String gameType, String overTime) {
        // The token is read from SharedPreferencesUtil each time the request is built, so each
        // load uses the token stored at that moment.
        addSubscribe(((InteractService) create(InteractService.class)).listEventTypes(SharedPreferencesUtil.getToken(), gameType, overTime),
                new BaseObserver<List<EventsListBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<EventsListBean.DataBean> eventListBean) {
                // If the view detached before the response arrived, nothing is shown.
                if (isViewAttached()) {
                    // A null list and an empty list are treated alike and reported with the fixed
                    // no-data text.
                    if (eventListBean == null || eventListBean.size() <= 0) {
                        getView().showError("暂无数据");
                        return;
                    }
                    getView().showEvents(eventListBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first, and the view message follows it.
                super.onError(throwable);
                // Errors that come as ApiException show their own server message, and any other
                // throwable shows the fixed no-data text.
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    getView().showError(ex.getErrmsg());
                } else {
                    getView().showError("暂无数据");
                }
            }
        });
    }
}
