/*
 * MVP base on top of BaseFragment. onCreate gets a presenter from createPresenter, attaches this
 * fragment to it as its BaseView and builds a LoadingDialog, and onDestroy detaches the presenter
 * and drops it. showLoading and hideLoading use that dialog, so they need createPresenter to have
 * returned non-null.
 */
package com.beldario.conmonbase.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.widget.dialog.LoadingDialog;

public abstract class BaseMVPFragment<P extends IPresenter> extends BaseFragment implements BaseView {

    public P presenter;
    LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            // mContext is already set at this point because onAttach runs before onCreate.
            dialog = new LoadingDialog(mContext, "玩命加载中...");
        }
    }

    @Override
    protected abstract void initData();

    @Override
    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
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
        return getActivity();
    }


}
