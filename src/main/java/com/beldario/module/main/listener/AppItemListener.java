/*
 * Callback invoked with the app item bean that was clicked.
 */
package com.beldario.module.main.listener;

import com.beldario.conmonbase.json.APPItemBean;

public interface AppItemListener {

    void onAppItemClick(APPItemBean bean) ;
}
