/*
 * Manages shipping addresses on a ShippingAddressContract.View2 through three requests, each
 * sending the token read from SharedPreferencesUtil. submitShippingAddress calls addAddress and
 * removeShippingAddress calls deleteAddress. Both use BaseObserverDefault, parse the raw payload
 * as JSON and pass its return_code and return_msg strings to a view method. loadShippingAddresses
 * calls getAddressList with a typed BaseObserver and hands the list of ShippingAddresBean.DataBean
 * to showAddresses. Each request has its own fixed pair of view methods for success and failure.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.view.ShippingAddressContract;

import java.util.List;

import org.json.JSONObject;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressContract.View2> {
    /**
     *提交保存请求
     */
    public void submitShippingAddress(String name, String phone, String address, String postCode, String isDefault) {
        // Arguments are forwarded in the order token, name, phone, address, postCode, isDefault;
        // isDefault travels as a String, not a boolean.
        addSubscribe(create(UserApi.class).addAddress(SharedPreferencesUtil.getToken(),
                name, phone, address, postCode, isDefault),
                new BaseObserverDefault(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Parsing sits inside try, so a malformed payload or a missing key is
                        // caught and only printed, and the view receives nothing for that
                        // response.
                        try {
                            if (isViewAttached()) {
                                // data.toString() must yield JSON object text; for example,
                                // {"return_code":"0","return_msg":"ok"} gives code "0" and dsc
                                // "ok", and a missing key makes getString throw JSONException.
                                JSONObject obj = new JSONObject(data.toString());
                                String code = obj.getString("return_code");
                                String dsc = obj.getString("return_msg");
                                getView().showDeleteSuccess(code,dsc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 错误
                    @Override
                    public void onError(Throwable ex) {
                        // The error text comes from ApiException.getErrmsg or, for other failures,
                        // from getMessage.
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showLoadError(apiException.getErrmsg());
                        } else {
                            getView().showLoadError(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 删除地址
     */
    public void removeShippingAddress(String s) {
        // s is sent as the second deleteAddress argument, after the token.
        addSubscribe(create(UserApi.class).deleteAddress(SharedPreferencesUtil.getToken(),
                s),
                new BaseObserverDefault(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Same JSON pattern as the add request: both keys must be present, or the
                        // exception is printed and the view is not updated.
                        try {
                            if (isViewAttached()) {
                                JSONObject obj = new JSONObject(data.toString());
                                String code = obj.getString("return_code");
                                String dsc = obj.getString("return_msg");
                                getView().showSetDefaultSuccess(code,dsc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 错误
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Delete failures are worded the same way as the other requests: the
                        // server message for an ApiException, the generic message otherwise.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showDeleteError(apiException.getErrmsg());
                        } else {
                            getView().showDeleteError(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询所有
     */
    public void loadShippingAddresses() {
        // The observer is typed to the list, so no cast happens and the list reaches the view as
        // delivered.
        addSubscribe(create(UserApi.class).getAddressList(SharedPreferencesUtil.getToken()),
                new BaseObserver<List<ShippingAddresBean.DataBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<ShippingAddresBean.DataBean> data) {
                        if (isViewAttached()) {
                            getView().showAddresses(data);
                        }
                    }


                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Maps the failure to a message in the same way as the other two requests.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showSetDefaultError(apiException.getErrmsg());
                        } else {
                            getView().showSetDefaultError(ex.getMessage());
                        }
                    }
                });
    }
}
