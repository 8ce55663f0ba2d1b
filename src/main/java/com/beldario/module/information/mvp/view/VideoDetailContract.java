/*
 * Declares a view that shows one VideoDetailBean and a VideoDetailListBean list, the list on first
 * load and on further pages; the list error callbacks carry no message.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.VideoDetailBean;
import com.beldario.module.information.mvp.bean.VideoDetailListBean;

public interface VideoDetailContract {
    interface VideoDetailView extends BaseView {
        void showVideoDetail(VideoDetailBean bean);

        void showVideoDetailList(VideoDetailListBean bean);

        void showMoreVideoDetailList(VideoDetailListBean bean);

        void onVideoDetailListError();

        void onMoreVideoDetailListError();
    }
}
