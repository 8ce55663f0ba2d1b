/*
 * Runs loadData once, the first time the fragment is both visible and has its view built; after
 * that it runs only when forceUpdate is true.
 */
package com.beldario.conmonbase.base;

import com.beldario.conmonbase.mvp.IPresenter;

/**
 * 懒加载Fragment：第一次对用户可见时调用一次loadData()，之后只在强制刷新时再加载。
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends BaseMVPLazyFragment<P> {

    @Override
    public void prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            // The flag is set before loadData, so a call to prepareFetchData made during loadData
            // does not start a second load.
            isDataInitiated = true;
            loadData();
        }
    }
}
