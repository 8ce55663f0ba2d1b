/*
 * Callback invoked with the item chosen from the list.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.PlawListInfoBean;

public interface PlawListListener {

    void onPlawItemSelected(PlawListInfoBean.ItemsBean item);
}
