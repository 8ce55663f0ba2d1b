/*
 * Loads one page of policy list entries for fid and title and shows it together with the string
 * that the two-argument success callback receives. The int page is sent as a string, so 2 becomes
 * "2".
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.PlawListInfoBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.PlawListContract;

public class PlawListPresenter extends BasePresenter<PlawListContract.PlawListView> {

    public void loadPlawList(String fid, int page, String title) {

        addSubscribe(create(HomeApi.class).getPolicyList(fid, page + "", title), new BaseObserver<PlawListInfoBean>(getView()) {
            // This overload is empty; only the two-argument one reaches the view.
            @Override
            protected void onSuccess(PlawListInfoBean plawListInfoBean) {

            }

            @Override
            protected void onSuccess(String fid, PlawListInfoBean plawListInfoBean) {
                onPlawListLoaded(fid, plawListInfoBean);
            }

            protected void onPlawListLoaded(String fid, PlawListInfoBean data) {
                if (isViewAttached()) {
                    getView().showPlawList(fid, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors always pass getMessage, with no ApiException branch.
                getView().showPlawListError(e.getMessage());
            }
        });
    }
}
