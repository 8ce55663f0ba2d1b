/*
 * Loads the saved shipping addresses for an edit screen and deletes one by id. loadShippingList
 * feeds showAddresses or showLoadError. deleteShippingAddress uses BaseObserverDefault and
 * inspects the raw reply itself: it re-serializes the reply with Gson and reads return_code. Only
 * when that code equals SUCCESS does it pass return_msg to showSetDefaultError, and failures of
 * the call reach showDeleteError.
 */
package com.beldario.module.user.presenter;

import com.google.gson.Gson;
import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.view.ShippingAddressEditContract;

import java.util.List;

import org.json.JSONObject;

public class ShippingListPresenter extends BasePresenter<ShippingAddressEditContract.View2> {
    public void loadShippingList() {
        // The observer is typed to the list, so onSuccess gets the parsed addresses directly and
        // shows them only while the view is attached.
        addSubscribe(create(UserApi.class).getAddressList(SharedPreferencesUtil.getToken()), new BaseObserver<List<ShippingAddresBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<ShippingAddresBean.DataBean> data) {
                if (isViewAttached()) {
                    getView().showAddresses(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showLoadError(ae.getErrmsg());
                } else {
                    getView().showLoadError(e.getMessage());
                }
            }
        });
    }

    public void deleteShippingAddress(String address_id){
        addSubscribe(create(UserApi.class).deleteAddress(SharedPreferencesUtil.getToken(), address_id), new BaseObserverDefault(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // The reply's runtime type is not known here, so Gson first turns it into JSON
                // text; JSONObject then reads the keys from that text.
                Gson gson = new Gson();
                String jsonData = gson.toJson(data);
                try {
                    JSONObject param=new JSONObject(jsonData) ;
                    // The casts assume string values. A missing key or a non-string return_code
                    // throws and is caught below, so the view hears nothing.
                    String return_code=(String) param.get("return_code");
                    // SUCCESS is compared case-sensitively, with the literal first so a null code
                    // cannot throw; any other code is dropped without telling the view.
                    if (isViewAttached()&&"SUCCESS".equals(return_code)){
                        String return_msg=(String) param.get("return_msg");
                        getView().showSetDefaultError(return_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(e instanceof ApiException){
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
