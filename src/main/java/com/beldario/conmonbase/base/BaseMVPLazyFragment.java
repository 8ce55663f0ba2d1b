/*
 * MVP base that holds back loadData until the fragment is visible to the user and has passed
 * onActivityCreated, for pagers that call setUserVisibleHint. Presenter and LoadingDialog handling
 * match BaseMVPFragment: created and attached in onCreate, detached in onDestroy. prepareFetchData
 * is the single gate, tried from onActivityCreated and from each true visibility hint.
 */
package com.beldario.conmonbase.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.widget.dialog.LoadingDialog;

public abstract class BaseMVPLazyFragment<P extends IPresenter> extends BaseFragment implements BaseView {
    protected boolean isViewInitiated; // 标志位，标志已经初始化完成
    protected boolean isVisibleToUser; // 是否对用户可见
    protected boolean isDataInitiated; // 标志位，标志数据是否已经初始化
    protected P presenter;
    LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            dialog = new LoadingDialog(mContext, "玩命加载中...");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // A hint can arrive before the view exists; the gate then fails and onActivityCreated
            // tries again. A true hint followed by onActivityCreated loads once, at
            // onActivityCreated. A false hint followed later by a true one loads at the second
            // hint.
            prepareFetchData();
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void prepareFetchData(boolean forceUpdate) {
        // isVisibleToUser starts false, so a fragment that never receives a true hint never loads.
        // forceUpdate bypasses only the isDataInitiated check.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            loadData();
        }
    }

    protected abstract void loadData();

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
