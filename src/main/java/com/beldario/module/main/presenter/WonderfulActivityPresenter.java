/*
 * Queries the votes for one object id and type, then passes the returned list to the view with the
 * two-argument callback's string. A failure passes the exception message.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.WonderfulActivitiesBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.WonderfulActivitiesContract;

import java.util.ArrayList;

/**
 * 精彩活动点赞功能
 */
public class WonderfulActivityPresenter extends BasePresenter<WonderfulActivitiesContract.WonderfulActivitiesView> {

    public void loadWonderfulActivities(String objectId, String objectType) {
        addSubscribe(create(HomeApi.class).queryVotes(
                objectId, objectType), new BaseObserver<ArrayList<WonderfulActivitiesBean>>(getView()) {
            @Override
            protected void onSuccess(ArrayList<WonderfulActivitiesBean> wonderfulActivitiesBean) {
                // Forwards to the empty handleWonderfulActivities, so a result arriving through
                // this overload is dropped.
                handleWonderfulActivities(wonderfulActivitiesBean);
            }

            @Override
            protected void onSuccess(String code, ArrayList<WonderfulActivitiesBean> wonderfulActivitiesBean) {
                // This is the only path that reaches the view, and only while it is attached.
                onWonderfulActivitiesLoaded(code, wonderfulActivitiesBean);
            }

            protected void handleWonderfulActivities(ArrayList<WonderfulActivitiesBean> wonderfulActivitiesBean) {
            }

            protected void onWonderfulActivitiesLoaded(String code, ArrayList<WonderfulActivitiesBean> wonderfulActivitiesBean) {
                if (isViewAttached()) {
                    getView().showWonderfulActivities(code, wonderfulActivitiesBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage is used even for an ApiException, and no attach check is made before
                // calling the view.
                getView().showWonderfulError(e.getMessage());
            }
        });
    }
}
