/*
 * Carries a lottery video row's holder, index and item from bind time and hands the index and item
 * to the holder's listener on a tap.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;

class LotteryVideoClickHandler implements View.OnClickListener {
    final LotteryVideoListHolder holder;
    final int index;
    final LotteryVideoBean.ItemsBean bean;
    LotteryVideoClickHandler(LotteryVideoListHolder holder, int index, LotteryVideoBean.ItemsBean bean) {
        this.holder = holder;
        this.index = index;
        this.bean = bean;
    }

    // Execution is woven through ClickLimitAspect, which limits repeated clicks
    @Override
    @ClickLimit(2000)
    public void onClick(View v) {
        // The listener is read from the holder at tap time, not when this handler was built.
        holder.clickListener.onItemClick(index, bean);
    }
}
