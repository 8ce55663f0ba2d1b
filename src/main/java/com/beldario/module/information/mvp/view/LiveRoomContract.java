/*
 * Declares callbacks that show LiveRoomBean data on first load and on refresh, each with a
 * matching error method that takes a message string.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.LiveRoomBean;

public interface LiveRoomContract {
    interface LiveRoomView extends BaseView {
        void showLiveRoom(LiveRoomBean bean);

        void showLiveRoomRefresh(LiveRoomBean bean);

        void onLiveRoomRefreshError(String errorMsg);

        void onLiveRoomError(String errorMsg);
    }
}
