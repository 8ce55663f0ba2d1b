/*
 * Callback receiving the MenuSortBean of a tapped entry, with no position.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.MenuSortBean;

public interface MenuInfoClickListener {
    void onItemClick(MenuSortBean item);
}
