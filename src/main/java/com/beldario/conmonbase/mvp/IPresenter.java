package com.beldario.conmonbase.mvp;

/**
 * Presenter 基础接口
 */

public interface IPresenter<V extends BaseView>{

    // 绑定View
    void attachView(V view);
    // 解绑View
    void detachView();

    boolean isViewAttached();
    // 获得View
    V getView();
}
