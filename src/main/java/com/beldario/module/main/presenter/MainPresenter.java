/*
 * Sends order-related requests for the order view and maps each server reply onto a view callback.
 * verifyCode and fetchStatus go through the shared HomeApi service and addSubscribe, and read
 * return_code and return_msg from the response's JSON text. submitForm instead posts a form with
 * its own OkHttp client to a URL supplied by the caller. verifyCode and submitForm treat a
 * return_code of "10000" as success.
 */
package com.beldario.module.main.presenter;

import android.text.TextUtils;

import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.OrderContract;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<OrderContract.OrderView> {


    /**
     * Submits a scanned code; a reply of "10000" goes to showOrderSuccess, and every other code
     * goes to showOrderFailure with the server's code and message.
     */
    public void verifyCode(String token, String version, String code) {
        addSubscribe(
                create(HomeApi.class).scanCode(token, version, code)
                , new BaseObserverDefault(getView()) {
                    @Override
                    protected void onSuccess(Object response) {
                        // A reply that arrives after the view has detached is dropped.
                        if (isViewAttached()) {
                            try {
                                // getString throws when either key is missing, so a reply without
                                // return_code or return_msg ends up in the catch block.
                                JSONObject jsonObject = new JSONObject(response.toString());
                                String return_code = jsonObject.getString("return_code");
                                String return_msg = jsonObject.getString("return_msg");
                                if (return_code.equals("10000")) {
                                    getView().showOrderSuccess(return_code, return_msg);
                                } else if (return_code.equals("40000")) {
                                    getView().showOrderFailure(return_code, return_msg);
                                } else {
                                    getView().showOrderFailure(return_code, return_msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // For an unreadable reply, the scanned code itself is passed as
                                // the code, with an empty message.
                                getView().showOrderFailure(code, "");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches an order's status; every parsed reply, whatever its code, goes to showOrderResult
     * with return_msg as both arguments.
     */
    public void fetchStatus(String token, String orderNo) {
        addSubscribe(
                create(HomeApi.class).chargeCoupon(token, orderNo)
                , new BaseObserverDefault(getView()) {
                    @Override
                    protected void onSuccess(Object response) {
                        // This handler checks no view attachment, and a JSON failure only prints
                        // the stack trace, with no view callback.
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String return_code = jsonObject.getString("return_code");
                            String return_msg = jsonObject.getString("return_msg");
                            if (return_code.equals("10000")) {

                                getView().showOrderResult(return_msg, return_msg);
                            } else if (return_code.equals("40000")) {
                                getView().showOrderResult(return_msg, return_msg);

                            } else {
                                getView().showOrderResult(return_msg, return_msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the view then gets the
                        // ApiException's own message, or the throwable's message for any other
                        // error.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().showOrderError(apiException.getErrmsg());
                        } else {
                            getView().showOrderError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts token, status (sent as "code") and cityId as a form to submitStatusUrl; the reply
     * arrives later through showOrderDetail or showOrderStatus.
     */
    public void submitForm(String token, String cityId, String status, String submitStatusUrl) {

        //日志显示级别
        okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor().setLevel(level);

        // A new client is built for each call, with no retry on connection failure, a 40s read
        // timeout, a 15s write timeout and BASIC logging.
        OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                .retryOnConnectionFailure(false)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        FormBody formBody = new FormBody.Builder()
                .add("token", token)
                .add("code", status)
                .add("cityId", cityId)
                .build();
        Request request = new Request.Builder()
                .url(submitStatusUrl)
                .post(formBody)
                .build();

        OkHttpClient okHttpClient = mOkHttpClient;
        okhttp3.Call call = okHttpClient.newCall(request);
        // enqueue returns at once; the callbacks run later on an OkHttp worker thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // "-1" is the code used for network failure, an empty return_code and an
                // unparseable body alike. The answer is dropped once the screen has gone.
                if (isViewAttached()) getView().showOrderStatus("-1", "", "");
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Only 2xx responses are parsed, and only while the screen is there. Any other
                // status produces no view callback at all.
                if (response.isSuccessful() && isViewAttached()) {
                    // A response body can be read only once, so it is kept as a string before
                    // parsing.
                    String htmlStr = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // optString gives an empty string for a missing key instead of throwing,
                        // unlike the getString calls in the methods above.
                        String return_code = jsonObject.optString("return_code");
                        String return_msg = jsonObject.optString("return_msg");

                        if (!TextUtils.isEmpty(return_code)) {
                            // Either "10000" or "SUCCESS" counts as success and goes to
                            // showOrderDetail; any other non-empty code goes to showOrderStatus.
                            if (return_code.equals("10000") || return_code.equals("SUCCESS"))
                                getView().showOrderDetail(return_code, return_msg, "");
                            else getView().showOrderStatus(return_code, return_msg, "");

                        } else {
                            getView().showOrderStatus("-1", return_msg, "");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showOrderStatus("-1", "", "");
                    }
                }
            }
        });

    }
}
