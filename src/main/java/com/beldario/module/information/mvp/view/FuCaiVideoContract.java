/*
 * Declares the view callbacks FuCaiVideoPresenter uses: one success and error pair for the first
 * page and another pair for further pages.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.FuCaiVideoBean;

public interface FuCaiVideoContract {
    interface FuCaiVideoView extends BaseView {
        void showFuCaiVideo(FuCaiVideoBean bean);

        void showMoreFuCaiVideo(FuCaiVideoBean bean);

        void onFuCaiVideoError(String errorMsg);

        void onMoreFuCaiVideoError(String errorMsg);
    }
}
