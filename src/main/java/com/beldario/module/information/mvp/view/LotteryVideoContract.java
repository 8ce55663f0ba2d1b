/*
 * Declares a view with a load callback and a refresh callback, both taking a LotteryVideoBean; it
 * declares no error callback.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;

/**
 * 彩票视频
 */

public interface LotteryVideoContract {
    interface LotteryVideoView extends BaseView {
        void showLotteryVideo(LotteryVideoBean bean);

        void showLotteryVideoRefresh(LotteryVideoBean bean);
    }
}
