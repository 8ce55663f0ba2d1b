/*
 * Declares callbacks that hand a view a ShopRecomeBean along with a lottery id, or an error
 * message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.ShopRecomeBean;

public interface ShopRecommendContract {
    interface ShopRecommendView extends BaseView {

        void showShopRecommendError(String msg);

        void showShopRecommend(String lotteryId, ShopRecomeBean shopRecomeBean);
    }
}
