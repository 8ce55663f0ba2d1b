/*
 * RxJava observer for BaseResponseN replies that sorts them by return code. A BaseView passed to
 * the constructor shows its loading dialog when the subscription starts and hides it in onNext,
 * onError and onComplete. Code 10000 delivers the data to both onSuccess overloads, 20001 opens a
 * dialog asking the user to log in again and reports an ApiException, and any other code reports
 * an ApiException. onError hands every error to ExceptionHandler when isShow is set.
 */
package com.beldario.conmonbase.base;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.http.ExceptionHandler;
import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponseN<T>> {

    /**
     * Only the boolean constructor can make this false; the other two constructors set it to true.
     */
    boolean isShow = false;
    private BaseView baseView;

    public BaseObserver(BaseView view) {
        isShow = true;
        this.baseView = view;
    }

    public BaseObserver() {
        isShow = true;
    }

    public BaseObserver(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    /**
     * Calls baseView.act(), so it needs a BaseView. Both buttons clear the stored login data, and
     * only the confirm button goes on to the login route.
     */
    public void gotoLoginActivity() {
        ShowDialogUtils.showTwoSystemDialog(baseView.act(), "用户信息异常，请重新登录", new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                SharedPreferencesUtil.clearAllLoginMessage();
                ARouter.getInstance().build("/main/LoginActivity").navigation();

            }

            @Override
            public void pickCancel() {
                SharedPreferencesUtil.clearAllLoginMessage();
            }
        });
    }

    @Override
    public void onNext(BaseResponseN<T> tBaseResponse) {

        if (baseView != null) {
            baseView.hideLoading();
        }
        int code = tBaseResponse.getReturn_code();
        String msg = tBaseResponse.getReturn_msg();
        Log.e("jxx", code + ">>>>" + msg);
        T t = null;
        if (10000 == code) {
            // If getData throws, t stays null and both success callbacks still run, onSuccess(T)
            // first and then onSuccess(String, T).
            try {
                t = tBaseResponse.getData();
            } catch (Exception e) {

            }
            onSuccess(t);
            onSuccess(msg, t);
        } else if (20001 == code) {
            // Without a BaseView, a 20001 reply reaches neither callback.
            if (baseView != null) {
                gotoLoginActivity();
                onError(new ApiException(code, msg));
            }
        } else {
            Log.e("jxx", code + ">>>>" + msg);
            // For example, code 40000 with message "x" becomes ApiException(40000, "x") here, and
            // onError then calls hideLoading a second time.
            onError(new ApiException(code, msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            baseView.hideLoading();
        }

        if (isShow) {
            ExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    protected void onSuccess(String msg, T t) {

    }

    protected abstract void onSuccess(T t);

}
