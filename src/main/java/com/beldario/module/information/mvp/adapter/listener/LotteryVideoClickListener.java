/*
 * Callback that LotteryVideoClickHandler calls with the tapped row's position and item.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.LotteryVideoBean;

public interface LotteryVideoClickListener {
    void onItemClick(int position, LotteryVideoBean.ItemsBean item);
}
