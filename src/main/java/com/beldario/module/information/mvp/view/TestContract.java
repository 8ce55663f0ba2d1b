/*
 * Declares a view with load and refresh callbacks taking a TestBean, each paired with an error
 * callback that takes a message string.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.TestBean;

public interface TestContract {
    interface TestView extends BaseView{
        void showTest(TestBean bean);

        void showTestRefresh(TestBean bean);

        void onTestRefreshError(String errorMsg);

        void onTestError(String errorMsg);
    }
}
