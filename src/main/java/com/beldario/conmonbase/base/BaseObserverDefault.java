package com.beldario.conmonbase.base;

import com.beldario.conmonbase.http.ExceptionHandler;
import com.beldario.conmonbase.mvp.BaseView;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the response on as it arrives, without the BaseResponseN unwrapping of BaseObserver:
 * the caller reads return_code and return_msg itself.
 */
public abstract class BaseObserverDefault<T> extends DisposableObserver<T> {

    private BaseView baseView;

    /**
     * The view shows the loading dialog from onStart until the first callback.
     */
    public BaseObserverDefault(BaseView view) {
        this.baseView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (baseView != null) {
            baseView.hideLoading();
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            baseView.hideLoading();
        }
        ExceptionHandler.handleException(e);
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    protected abstract void onSuccess(T t);
}
