/*
 * One callback that hands the tapped APPItemBean to the implementer.
 */
package com.beldario.module.main.adapter.listener;

import com.beldario.conmonbase.json.APPItemBean;

/**
 * <p>
 * 一级菜单点击事件
 */
public interface AppItemClickListener {
    void onAppItemClick(APPItemBean item);
}
