/*
 * Issues four independent city-screen requests through HomeApi, each with its own observer. Every
 * call builds the API, subscribes via addSubscribe and forwards results to the GameCityView only
 * while it is attached. The single-argument onSuccess bodies do no view work; the two-argument
 * overloads carry a login flag alongside the data. Each request reports failure through its own
 * view error method after the base handling.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.module.main.bean.GameCityBean;
import com.beldario.module.main.contract.GameCityContract;

import java.util.ArrayList;

/**
 * 地市列表Presenter
 *
 */
public class CityListPresenter extends BasePresenter<GameCityContract.GameCityView> {

    /**
     * Fetches city data for a ticket and game issue; success goes to showGameCity.
     */
    public void loadGameCities(String queryTicket, String gameIssue) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.queryTicket(queryTicket, gameIssue), new BaseObserver<GameCityBean>(getView()) {

            @Override
            protected void onSuccess(GameCityBean gameCityBean) {

            }

            protected void onSuccess(String userloginflag, GameCityBean gameCityBean) {
                if (isViewAttached()) {
                    getView().showGameCity(userloginflag, gameCityBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showCityNoticeError(e.getMessage());
            }
        });
    }

    /**
     * Sends fcdjl as text through changeFcdjlNum; for example, 5 becomes "5".
     */
    public void loadCityInfo(String userToken, int fcdjl) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.changeFcdjlNum(userToken, String.valueOf(fcdjl)), new BaseObserver<String>(getView()) {

            @Override
            protected void onSuccess(String value) {
                isViewAttached();
            }

            protected void onSuccess(String userloginflag, String value) {
                if (isViewAttached()) {
                    // Hands the submitted fcdjl back to the view alongside the server reply.
                    getView().showCityActivityError(userloginflag, fcdjl, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showCityFailure(e.getMessage());
            }
        });
    }

    /**
     * Same pattern as loadCityInfo, for msyj via changeMsyjNum. The reply and the submitted msyj
     * go to showCityActivityPage, and errors go to showCityBannerError.
     */
    public void loadCityDetail(String userToken, int msyj) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.changeMsyjNum(userToken, String.valueOf(msyj)), new BaseObserver<String>(getView()) {

            @Override
            protected void onSuccess(String value) {

            }

            protected void onSuccess(String userloginflag, String value) {
                if (isViewAttached()) {
                    getView().showCityActivityPage(userloginflag, msyj, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showCityBannerError(e.getMessage());
            }
        });
    }

    /**
     * Loads the per-city vote list for a token and issue. Success delivers the whole ArrayList to
     * showCityActivities, and failure goes to showCityEmpty.
     */
    public void loadCityActivities(String token, String gameIssue) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.getVotesByCity(token, gameIssue), new BaseObserver<ArrayList<CityActivityBean>>(getView()) {

            @Override
            protected void onSuccess(ArrayList<CityActivityBean> cityActivityBeans) {

            }

            protected void onSuccess(String userloginflag, ArrayList<CityActivityBean> cityActivityBeans) {
                if (isViewAttached()) {
                    getView().showCityActivities(userloginflag, cityActivityBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showCityEmpty(e.getMessage());
            }
        });
    }
}
