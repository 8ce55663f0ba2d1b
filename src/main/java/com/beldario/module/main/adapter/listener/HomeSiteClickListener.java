/*
 * Called by both site row holders with the row view, position and bound bean.
 */
package com.beldario.module.main.adapter.listener;

import android.view.View;

import com.beldario.module.main.bean.HomeSiteBean;

public interface HomeSiteClickListener {
    void onItemListItemClickListener(View pView, int pIndex, HomeSiteBean.ListBean homeSiteBean);
}
