/*
 * Callbacks for menu item actions at four nesting depths, each passing the APPItemBean with the
 * indexes that locate it, plus four reload requests.
 */
package com.beldario.module.main.adapter.listener;

import android.view.View;

import com.beldario.conmonbase.json.APPItemBean;

/**
 * <p>
 * 一级菜单，二级菜单，三级菜单，四级菜单，监听
 */
public interface AppItemActionListener {

    /**
     * 一级菜单
     */
    void onAppItemSecondary( APPItemBean bean);

    /**
     * 二级菜单
     */
    void onAppItemActionTwoIndex(View view, int position, APPItemBean bean);

    /**
     * 三级菜单
     */
    void onAppItemActionThreeIndex(View pView, int pIndex, int mIndex, APPItemBean bean);

    /**
     * 四级菜单
     */
    void onAppItemActionFourIndex(View pView, int pIndex, int mIndex, int subIndex, APPItemBean bean);




    /**
     * Reload requests take no arguments; the implementer decides what to fetch.
     */
    public void onReloadAreas();

    public void onReloadPoly();

    public void onReloadLotteries();

    public void onReloadBanners();

}
