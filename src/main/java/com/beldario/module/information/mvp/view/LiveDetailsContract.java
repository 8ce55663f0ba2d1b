/*
 * Declares every callback LiveDetailsPresenter reaches, with separate show and error methods for
 * live history, live data, quiz data and quiz answers.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.LiveDeBean;

public interface LiveDetailsContract {
    interface LiveDetailsView extends BaseView {
        /**
         * LiveDetailsPresenter calls this only after a quiz answer succeeds, with position 0 and
         * count 1.
         */
        void showLiveProgress(int position, int haveLiveCount);

        void showGuessing(GuessingBean bean);

        void showLiveDe(LiveDeBean bean);

        void showLiveDetails(LiveDetailsBean bean);

        void showGuessingDetail(GuessingBean bean);

        void showLiveDetailsRefresh(LiveDetailsBean bean);

        void onLiveDetailsError(String errorMsg);

        void onLiveError(String errorMsg);

        void onGuessingError(String errorMsg);

        void onGuessingDetailError(String errorMsg);

        /**
         * Called after a thumbUpLive request succeeds.
         */
        void onLiveStarted();

        void onLiveRoomStateError();
    }
}
