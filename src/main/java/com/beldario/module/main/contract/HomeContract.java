/*
 * Declares the home screen's view callbacks, pairing most content sections (message, notice, poly,
 * banner, app horn, area, lottery) with a success callback and a String error callback, so each
 * section can fail on its own.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.HomeAppHornBean;
import com.beldario.module.main.bean.HomeAreaBean;
import com.beldario.module.main.bean.HomeBanner;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.bean.HomeMsgBean;
import com.beldario.module.main.bean.HomeNoticeBean;
import com.beldario.module.main.bean.HomePolyBean;
import com.beldario.module.main.bean.HomeSiteBean;

import java.util.ArrayList;

public interface HomeContract {
    interface HomeView extends BaseView {
        void showMsg(HomeMsgBean param);
        void showNotice(HomeNoticeBean param);
        void showPoly(HomePolyBean param);
        void showBanner(HomeBanner param);
        void showAppHorn(HomeAppHornBean param);
        void showArea(HomeAreaBean param);

        void showBannerError(String param);
        void showAreaError(String param);
        void showMsgError(String param);
        void showNoticeError(String param);
        void showPolyError(String param);
        void showAppHornError(String param);
        void showLotteryError(String param);
        void showLotteries(ArrayList<HomeLotteryBean> param);
        void showSites(ArrayList<HomeSiteBean> param);
        /**
         * Takes no arguments, unlike every other callback here, so the view alone decides what an
         * empty home looks like.
         */
        void showHomeEmpty();
    }
}
