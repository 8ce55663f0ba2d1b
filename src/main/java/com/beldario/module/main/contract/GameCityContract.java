/*
 * Declares the callbacks a game-city view implements: separate error callbacks for notice, banner
 * and activity loads, plus ones for failure, empty results, an activity list and the page data.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.module.main.bean.GameCityBean;

import java.util.ArrayList;

public interface GameCityContract {
    interface GameCityView extends BaseView {
        void showCityActivityPage(String s, int code, String msg);
        void showCityNoticeError(String s);
        void showCityBannerError(String s);
        void showCityFailure(String s);
        void showCityEmpty(String s);
        void showCityActivityError(String s, int code, String msg);
        void showCityActivities(String s, ArrayList<CityActivityBean> list);
        void showGameCity(String s, GameCityBean data);


    }
}
