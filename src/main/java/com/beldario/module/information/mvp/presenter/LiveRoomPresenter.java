/*
 * Fetches one page of live-room data from InformationApi.getLiveList and passes it to the attached
 * LiveRoomContract view. There are two variants that call the same endpoint with the same
 * arguments and differ only in which view callbacks they use. loadLiveRoom reports through
 * showLiveRoom and onLiveRoomError, while loadLiveRoomAlt reports through showLiveRoomRefresh and
 * onLiveRoomRefreshError. Both variants show the loading indicator before subscribing and hide it
 * on either outcome.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.LiveRoomBean;
import com.beldario.module.information.mvp.view.LiveRoomContract;

public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.LiveRoomView> {


    /**
     * showLoading runs before the request is subscribed. Both the success path and the error path
     * call hideLoading, so the indicator is cleared however the call ends. This observer is built
     * with the view passed in, while loadLiveRoomAlt builds it without arguments.
     */
    public void loadLiveRoom(String secret, int page) {
        getView().showLoading();
        addSubscribe(create(InformationApi.class).getLiveList(secret, page), new BaseObserver<LiveRoomBean>(getView()) {
            @Override
            protected void onSuccess(LiveRoomBean liveRoomBean){
                handleLiveRoom(liveRoomBean);
            }

            // The bean is logged before the attachment check, so only the delivery to showLiveRoom
            // is skipped once the view has detached.
            protected void handleLiveRoom(LiveRoomBean liveRoomBean) {
                getView().hideLoading();
                Logger.logLYS(liveRoomBean.toString());
                if (isViewAttached()) {
                    getView().showLiveRoom(liveRoomBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                getView().hideLoading();
                getView().onLiveRoomError(ex.getMessage());
                super.onError(ex);
            }
        });

    }


    public void loadLiveRoomAlt(String secret, int page) {
        getView().showLoading();
        addSubscribe(create(InformationApi.class).getLiveList(secret, page), new BaseObserver<LiveRoomBean>() {
            @Override
            protected void onSuccess(LiveRoomBean liveRoomBean){
                handleLiveRoom(liveRoomBean);
            }

            protected void handleLiveRoom(LiveRoomBean liveRoomBean) {
                getView().hideLoading();
                Logger.logLYS(liveRoomBean.toString());
                if (isViewAttached()) {
                    getView().showLiveRoomRefresh(liveRoomBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Here the order is reversed: the base error handling runs first, then the
                // refresh-specific error callback, then hideLoading.
                super.onError(ex);
                getView().onLiveRoomRefreshError(ex.getMessage());
                getView().hideLoading();
            }
        });

    }

}
