/*
 * Callback invoked with the activity bean whose entry was clicked.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.WonderfulActivitiesBean;

public interface WonderfulActivitiesListener {

    void onActivityClick(WonderfulActivitiesBean wonderfulActivitiesBean);

}
