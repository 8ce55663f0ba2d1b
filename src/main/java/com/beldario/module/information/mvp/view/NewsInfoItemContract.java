/*
 * Declares a view that shows one NewsInfoItemBean or reports a failure through a single string
 * argument.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.NewsInfoItemBean;

public interface NewsInfoItemContract {
    interface NewsInfoItemView extends BaseView {
        void showNewsInfoItem(NewsInfoItemBean bean);

        void onNewsInfoItemError(String s);
    }
}
