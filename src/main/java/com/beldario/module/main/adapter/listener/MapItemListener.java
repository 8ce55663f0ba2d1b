/*
 * One callback passing the selected HomeBean.MapItem from the map.
 */
package com.beldario.module.main.adapter.listener;

import com.beldario.module.main.bean.HomeBean;

/**
 * <p>
 * 地图上设备点击事件监听
 */
public interface MapItemListener {
    void onMapItemSelected(HomeBean.MapItem item);
}
