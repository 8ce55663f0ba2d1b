/*
 * Drives the web page's statistics. It counts a policy page view, counts shares for two object
 * types, loads trend-chart data and reports reading time. Each request leaves the one-argument
 * success overload empty and forwards the two-argument callback's string and payload. Each request
 * uses its own view method for errors, while reportStayTime drops both outcomes.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.WebSelectBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.WebSelectContract;

import java.util.List;

public class WebSelectPresenter extends BasePresenter<WebSelectContract.WebSelectView> {


    public void loadWebSelect(String code, String openId) {
        // Counts one view of the policy page for code and openId. On success, showWebSelectSuccess
        // gets the callback's code and message.
        addSubscribe(create(HomeApi.class).countPolicyPageView(code, openId), new BaseObserver<String>(getView()) {

            @Override
            protected void onSuccess(String object) {

            }

            @Override
            protected void onSuccess(String code, String message) {

                handleWebSelect(code, message);
            }

            protected void handleWebSelect(String code, String data) {
                if (isViewAttached()) {
                    getView().showWebSelectSuccess(code, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    getView().showWebSelectError(((ApiException) e).getErrmsg());
                } else {
                    getView().showWebSelectError(e.getMessage());//显示失败
                }
            }

        });
    }

    /**
     * 增加转发，只处理类型 101 和 104
     */
    public void loadWebAction(String code, String objectId, int objectType) {
        // Only objectType 101, the policy share, and 104, the information share, start a request.
        // Any other value sends nothing and gives no callback. Since objectType holds one value,
        // at most one of the two branches runs.
        if (101 == objectType) {
            addSubscribe(create(HomeApi.class).countPolicyShare(code, objectId), new BaseObserver<String>(getView()) {
                @Override
                protected void onSuccess(String object) {

                }

                @Override
                protected void onSuccess(String code, String message) {
                    handleWebSelect(code, message);
                }

                protected void handleWebSelect(String code, String data) {
                    if (isViewAttached()) {
                        // Success of the share count is reported through showWebSelectFailure, and
                        // failures through showWebSelectEmpty.
                        getView().showWebSelectFailure(code, data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof ApiException) {
                        getView().showWebSelectEmpty(((ApiException) e).getErrmsg());
                    } else {
                        getView().showWebSelectEmpty(e.getMessage());//显示错误原因
                    }
                }
            });
        }
        // Same handling as the 101 branch, but counted through countInformationShare.
        if (104 == objectType) {
            addSubscribe(create(HomeApi.class).countInformationShare(code, objectId), new BaseObserver<String>(getView()) {
                @Override
                protected void onSuccess(String object) {
                }

                @Override
                protected void onSuccess(String code, String message) {
                    handleWebSelect(code, message);
                }

                protected void handleWebSelect(String code, String data) {
                    if (isViewAttached()) {
                        getView().showWebSelectFailure(code, data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof ApiException) {
                        getView().showWebSelectEmpty(((ApiException) e).getErrmsg());
                    } else {
                        getView().showWebSelectEmpty(e.getMessage());//显示错误原因
                    }
                }
            });

        }
    }

    public void loadWebSelectList(String key) {
        // Loads trend-chart entries for key and hands the list to the view with the callback's
        // string.
        addSubscribe(create(HomeApi.class).getTrendChart(key), new BaseObserver<List<WebSelectBean>>(
                getView()) {
            @Override
            protected void onSuccess(List<WebSelectBean> object) {
            }

            @Override
            protected void onSuccess(String mString, List<WebSelectBean> object) {
                handleWebSelectList(mString, object);
            }

            protected void handleWebSelectList(String mString, List<WebSelectBean> object) {
                if (isViewAttached()) {
                    getView().showWebSelects(mString, object);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives getMessage even for an ApiException.
                getView().showWebSelectMessage(e.getMessage());

            }
        });
    }

    /**
     * 埋点上传
     */
    public void reportStayTime(String duration, String objectId) {
        // The observer gets false instead of a view, and both success handlers do nothing. The
        // caller therefore learns nothing of the outcome, and only the base error handling runs.
        // duration is sent as the caller formatted it.
        addSubscribe(create(HomeApi.class).reportReadDuration(duration, objectId), new BaseObserver<List<Object>>(false) {
            @Override
            protected void onSuccess(List<Object> objectResponseDTO) {

            }

            @Override
            protected void onSuccess(String code, List<Object> objectResponseDTO) {
                handleSimpleResult(code, objectResponseDTO);
            }

            protected void handleSimpleResult(String code, List<Object> objectResponseDTO) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
