/*
 * Callback that LiveDetailsListHolder calls with the tapped row's bound position and item.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.conmonbase.json.LiveDetailsBean;

public interface LiveDetailsClickListener {
    void onItemClickLitener(int position, LiveDetailsBean.ItemsBean item);
}
