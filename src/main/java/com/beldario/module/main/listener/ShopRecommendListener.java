/*
 * Callback invoked with the recommended shop entry that was clicked.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.ShopRecomeBean;

public interface ShopRecommendListener {

    void onShopClick(ShopRecomeBean.ListBean bean);

}
