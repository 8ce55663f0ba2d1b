/*
 * Declares the single callback through which a view receives an AppScreenBean to display.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.AppScreenBean;

public interface AppScreenContract {
    interface AppScreenView extends BaseView {

        void  showAppScreen(AppScreenBean bean);

    }
}
