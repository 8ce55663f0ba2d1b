/*
 * Ties a presenter to BaseActivity's lifecycle. onCreate creates the presenter and attaches this
 * activity as its view before BaseActivity starts. onDestroy detaches and drops it after
 * BaseActivity has finished. showLoading and hideLoading drive the dialog inherited from
 * BaseActivity.
 */
package com.beldario.conmonbase.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.mvp.IPresenter;

/**
 * MVP 基类Activity：在BaseActivity之上创建并绑定Presenter，提供加载框。
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends BaseActivity implements BaseView {

    /**
     * Null before onCreate, after onDestroy, or whenever createPresenter returns null, so every
     * caller must check it.
     */
    public P presenter;

    /**
     * The presenter is created before BaseActivity.onCreate, so it is ready when initData and
     * initView run there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建Presenter，可返回null
     */
    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        // The presenter stays attached until BaseActivity's teardown has finished.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            // Cleared so that later callbacks find null rather than a detached presenter.
            presenter = null;
        }
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.close();
    }

    @Override
    public Activity act() {
        return this;
    }
}
