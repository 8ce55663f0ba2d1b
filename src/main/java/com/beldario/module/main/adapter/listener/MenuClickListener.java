/*
 * One callback passing the clicked menu index and its MenuBean.
 */
package com.beldario.module.main.adapter.listener;

import com.beldario.module.main.bean.MenuBean;

/**
 * <p>
 * 菜单点击事件
 */
public interface MenuClickListener {
    void onMenuClick(int index, MenuBean item);
}
