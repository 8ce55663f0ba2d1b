/*
 * The view receives the prize list bean or an empty state, with separate errors for first load and
 * load more.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.PrizeListBean;

public interface PrizeListContract {
    interface View2 extends BaseView{
        void showPrizeList(PrizeListBean bean);
        void showLoadError(String msg);
        void showMoreError(String msg);
        void showEmpty2();
    }
}
