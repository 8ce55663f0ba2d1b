/*
 * Declares the success and error callbacks NewsInfoPresenter uses, one pair for the list request
 * and one for the detail request.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.NewsInfoBean;

public interface NewsInfoContract {
    interface NewsInfoView extends BaseView {
        void showNewsInfo(NewsInfoBean bean);

        void showNewsInfoDetail(NewsInfoBean bean);

        void onNewsInfoDetailError(String errorMsg);

        void onNewsInfoError(String errorMsg);
    }
}
