/*
 * Callback receiving the position and LiveRoomBean item of a tapped row.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.LiveRoomBean;

public interface LiveRoomClickListener {
    void onItemClick(int position, LiveRoomBean.ItemsBean item);
}
