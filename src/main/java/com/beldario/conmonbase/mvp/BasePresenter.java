package com.beldario.conmonbase.mvp;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.RetrofitClient;

import io.reactivex.b.a_2;
import io.reactivex.l;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> implements IPresenter<V> {

    protected WeakReference<V> mView;
    protected a_2 compositeDisposable;
    @Override
    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mView = null;
        unsubscribe();
    }

    @Override
    public boolean isViewAttached() {
        return mView != null && mView.get() != null;
    }

    @Override
    public V getView() {
        return mView.get();
    }

    public void addSubscribe(l<?> observable, BaseObserver subscriber) {

        if (compositeDisposable == null) {
            compositeDisposable = new a_2();
        }
        BaseObserver disposable = observable.subscribeOn(io.reactivex.h.a_2.wC())
                .observeOn(io.reactivex.a.b.a_2.vN())
                .subscribeWith(subscriber);
        compositeDisposable.a(disposable);
    }
    public void addSubscribe(l<?> observable, BaseObserverDefault subscriber) {

        if (compositeDisposable == null) {
            compositeDisposable = new a_2();
        }
        BaseObserverDefault disposable = observable.subscribeOn(io.reactivex.h.a_2.wC())
                .observeOn(io.reactivex.a.b.a_2.vN())
                .subscribeWith(subscriber);
        compositeDisposable.a(disposable);
    }

    public void unsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
    protected <T> T create(Class<T> service) {
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }
}
