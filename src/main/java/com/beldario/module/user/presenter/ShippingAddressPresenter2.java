/*
 * Backs a shipping-address list screen. loadShippingAddresses fetches the address list for the
 * stored token and hands it to showAddresses. addShippingAddress submits a name, phone and two
 * address strings through receivePhysical, answering success with showEmpty and failure with
 * showDeleteError. The list call reads the token from SharedPreferencesUtil, while
 * addShippingAddress passes only its four form values.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.view.ShippingAddressListContract;

import java.util.List;

public class ShippingAddressPresenter2 extends BasePresenter<ShippingAddressListContract.View2> {
    public void loadShippingAddresses() {
        // The observer is typed to the list, so the reply arrives as a List of
        // ShippingAddresBean.DataBean with no cast; an empty list is passed to the view unchanged.
        addSubscribe(create(UserApi.class).getAddressList(SharedPreferencesUtil.getToken()), new BaseObserver<List<ShippingAddresBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<ShippingAddresBean.DataBean> data){
                if(isViewAttached()){
                    getView().showAddresses(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(e instanceof ApiException){
                    ApiException ae = (ApiException) e;
                    getView().showLoadError(ae.getErrmsg());
                }
                else {
                    getView().showLoadError(e.getMessage());
                }
            }
        });
    }

    public void addShippingAddress(String name, String mobile, String address, String detail) {
        // Success carries no data to the view; only the fact of success is passed on, through
        // showEmpty.
        addSubscribe(create(UserApi.class).receivePhysical(name, mobile, address, detail), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                if(isViewAttached()){
                    getView().showEmpty();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures of the add request reach the view through showDeleteError.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showDeleteError(ae.getErrmsg());
                }
                else {
                    getView().showDeleteError(e.getMessage());
                }
            }
        });
    }


}
