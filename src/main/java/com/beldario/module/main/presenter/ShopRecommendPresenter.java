/*
 * Searches sites by status, paging, city, coordinates, industry and key, and passes the result
 * with the callback's string to the view. Failures pass the exception message. All arguments are
 * forwarded unchanged.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.ShopRecomeBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.ShopRecommendContract;

public class ShopRecommendPresenter extends BasePresenter<ShopRecommendContract.ShopRecommendView> {

    /**
     * Every parameter is a string, so the caller must already have formatted numeric values such
     * as page number, page size, latitude and longitude.
     */
    public void loadShopRecommend(String status,
                                  String pageNo,
                                  String pageSize,
                                  String city,
                                  String lat,
                                  String lng,
                                  String industry,
                                  String key) {

        addSubscribe(create(HomeApi.class).findSites(status, pageNo
                , pageSize, city, lat, lng, industry, key), new BaseObserver<ShopRecomeBean>(getView()) {
            // Empty; only the two-argument overload forwards the result.
            @Override
            protected void onSuccess(ShopRecomeBean bean) {
            }

            @Override
            protected void onSuccess(String fid, ShopRecomeBean serviceBean) {
                onShopRecommendLoaded(fid, serviceBean);
            }

            protected void onShopRecommendLoaded(String fid, ShopRecomeBean data) {

                // Unlike the handlers in the other presenters here, this one does not check
                // isViewAttached before calling the view.
                getView().showShopRecommend(fid, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showShopRecommendError(e.getMessage());//显示失败
            }
        });
    }


}
