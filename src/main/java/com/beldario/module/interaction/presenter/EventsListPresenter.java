/*
 * Fetches the event list for a type and id using the stored token, and sends the result to the
 * attached view. A non-empty list goes to showEvents. A null or empty list, and any non-API
 * failure, go to showError with a fixed no-data message. An ApiException goes to showError with
 * the server's own message.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.EventsListBean;
import com.beldario.module.interaction.view.EventsTypeContract;

import java.util.List;

public class EventsListPresenter extends BasePresenter<EventsTypeContract.EventsTypeView> {

    public void loadEventsList(String type,String id){
        addSubscribe(create(InteractService.class).listEventTypes(SharedPreferencesUtil.getToken(),type,id),
                new BaseObserver<List<EventsListBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<EventsListBean.DataBean> result) {
                // A result that arrives after the view has detached is ignored.
                if (!EventsListPresenter.this.isViewAttached()){
                    return;
                }else {
                    // A null list and a zero-size list are both treated as no data.
                    if (result != null && result.size() >0){
                        EventsListPresenter.this.getView().showEvents(result);
                    }else {
                        EventsListPresenter.this.getView().showError("暂无数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only ApiException carries a server message, read through getErrmsg. Every other
                // throwable falls back to the same fixed text used for an empty list.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    EventsListPresenter.this.getView().showError(apiException.getErrmsg());
                } else {
                    EventsListPresenter.this.getView().showError("暂无数据");
                }
            }
        });
    }

}
