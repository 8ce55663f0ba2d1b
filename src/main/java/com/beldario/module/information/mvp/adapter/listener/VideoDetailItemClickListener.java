/*
 * Callback that VideoDetailsListHolder calls with the tapped row's bound position and item.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.VideoDetailListBean;

public interface VideoDetailItemClickListener {
    void onItemClick(int position, VideoDetailListBean.ItemsBean item);
}
