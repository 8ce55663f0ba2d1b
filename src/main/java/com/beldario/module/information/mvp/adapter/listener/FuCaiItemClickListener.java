/*
 * Callback receiving the position and FuCaiVideoBean item of a tapped row.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.FuCaiVideoBean;

public interface FuCaiItemClickListener {
    void onItemClick(int position, FuCaiVideoBean.ItemsBean item);
}
