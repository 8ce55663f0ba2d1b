/*
 * A base presenter that holds its view through a WeakReference and runs RxJava requests for it.
 * Call attachView first. addSubscribe runs an Observable on the io scheduler, delivers results on
 * the Android main thread, and keeps the subscription in a lazily created CompositeDisposable.
 * detachView drops the view and disposes every kept subscription.
 */
package com.beldario.conmonbase.mvp;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.RetrofitClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> implements IPresenter<V> {

    /**
     * Weak, so the presenter alone does not keep the view alive; it is null before attachView and
     * after detachView.
     */
    protected WeakReference<V> mView;
    protected CompositeDisposable compositeDisposable;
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
        // False when the view was never attached, has been detached, or has been
        // garbage-collected.
        return mView != null && mView.get() != null;
    }

    @Override
    public V getView() {
        // Call only between attachView and detachView, because mView is null otherwise; the result
        // can still be null once the view is collected.
        return mView.get();
    }

    public void addSubscribe(Observable<?> observable, BaseObserver subscriber) {

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer it was given, so the passed subscriber is what gets
        // tracked and later disposed.
        BaseObserver disposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        compositeDisposable.add(disposable);
    }
    public void addSubscribe(Observable<?> observable, BaseObserverDefault subscriber) {

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        BaseObserverDefault disposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        compositeDisposable.add(disposable);
    }

    public void unsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // The container is not replaced, so after this dispose any later addSubscribe disposes
            // its new subscription as soon as it is added.
            compositeDisposable.dispose();
        }
    }
    protected <T> T create(Class<T> service) {
        // Builds a Retrofit implementation of the service interface from the shared RetrofitClient
        // instance.
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }
}
