/*
 * Handles user info and account binding on an AllOneMangContract.View2, with every request
 * carrying the token from SharedPreferencesUtil. loadUserInfo calls initMac and shows the
 * resulting AllOneMangBean.DataBean through showAllOneMang. submitAccountRequest and
 * submitAccountAction send an account string to bindMac and unbindMac, and pass only the returned
 * code to the view's showError. Unlike the other presenters, all three report failures as a toast
 * through ToastUtils rather than through a view method.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.AllOneMangBean;
import com.beldario.module.user.view.AllOneMangContract;

public class UserInfoPresenter extends BasePresenter<AllOneMangContract.View2> {

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        //获取数据添加到现实
        addSubscribe(create(UserApi.class).initMac(SharedPreferencesUtil.getToken()),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The raw observer delivers Object, so the payload is cast to
                        // AllOneMangBean.DataBean; any other type throws ClassCastException here.
                        handleSuccess((AllOneMangBean.DataBean) data);
                    }

                    protected void handleSuccess(AllOneMangBean.DataBean bindHis) {
                        if (isViewAttached()) {
                            // A null payload is skipped, so the view never receives null from this
                            // request.
                            if (bindHis != null) {
                                getView().showAllOneMang(bindHis);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            // Errors are toasted directly with the server's message; the view is
                            // not involved.
                            ToastUtils.show(apiException.getErrmsg());
                        } else {
                            ToastUtils.show(ex.getMessage());

                        }
                    }
                });
    }

    public void submitAccountRequest(String acount) {
        // acount is sent after the token as the second bindMac argument.
        addSubscribe(create(UserApi.class).bindMac(SharedPreferencesUtil.getToken(), acount),
                new BaseObserver<Object>(getView()) {
                    // Left without a body because the view update is done in the two-argument
                    // overload below, which also receives the code.
                    @Override
                    protected void onSuccess(Object data) {
                    }

                    @Override
                    protected void onSuccess(String code, Object object) {
                        // Only the code reaches the view, through showError; the object payload is
                        // not used.
                        if (isViewAttached()) {
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            // The ApiException message is toasted, or the generic message for
                            // other failures.
                            ToastUtils.show(apiException.getErrmsg());
                        } else {
                            ToastUtils.show(ex.getMessage());
                        }
                    }
                });
    }

    public void submitAccountAction(String acount) {
        // Same shape as the bind request, but against unbindMac with the same token-then-account
        // argument order.
        addSubscribe(create(UserApi.class).unbindMac(SharedPreferencesUtil.getToken(), acount),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object data) {

                    }

                    @Override
                    protected void onSuccess(String code, Object object) {
                        // The code is passed on only while the view is still attached; the payload
                        // is dropped.
                        if (isViewAttached()) {
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Failures of the unbind call are toasted in the same way as those of the
                        // bind call.
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            ToastUtils.show(apiException.getErrmsg());
                        } else {
                            ToastUtils.show(ex.getMessage());
                        }
                    }
                });
    }


}
