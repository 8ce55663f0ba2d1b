/*
 * Drives a live-details screen: it loads live history pages, the current live data and quiz data,
 * and sends page-view, thumb-up, share and quiz-answer requests, each through InformationApi.
 * Every call is wrapped in a BaseObserver registered with addSubscribe, and success results reach
 * the LiveDetailsContract view only after an isViewAttached check. Two pairs of methods share one
 * request and split only on the view callback: loadLiveDetails and loadLiveDetailsRefresh both
 * call getLiveHistory, and loadGuessing and loadGuessingDetail both call initLiveQuiz.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.LiveDeBean;
import com.beldario.module.information.mvp.view.LiveDetailsContract;

public class LiveDetailsPresenter extends BasePresenter<LiveDetailsContract.LiveDetailsView> {

    /**
     * Success goes to showLiveDetails; failure goes to onLiveDetailsError with the exception
     * message.
     */
    public void loadLiveDetails(String pageSize, String sign, int page, String type) {
        addSubscribe(create(InformationApi.class).getLiveHistory(pageSize, sign, page, type),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((LiveDetailsBean) result);
                    }

                    protected void deliver(LiveDetailsBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showLiveDetails(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can be null, so the view may receive a null
                        // message.
                        getView().onLiveDetailsError(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * Same getLiveHistory request as loadLiveDetails, but success goes to showLiveDetailsRefresh
     * and failure to the shared onLiveError rather than onLiveDetailsError.
     */
    public void loadLiveDetailsRefresh(String pageSize, String sign, int page, String type) {
        addSubscribe(create(InformationApi.class).getLiveHistory(pageSize, sign, page, type),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((LiveDetailsBean) result);
                    }

                    protected void deliver(LiveDetailsBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showLiveDetailsRefresh(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLiveError(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the current live data via getLive, casts it to LiveDeBean and shows it with
     * showLiveDe.
     */
    public void loadLiveDe(String pageSize, String sign) {
        addSubscribe(create(InformationApi.class).getLive(pageSize, sign),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((LiveDeBean) result);
                    }

                    protected void deliver(LiveDeBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showLiveDe(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLiveError(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends recordLivePageView for the given user and live id; the response is ignored and only a
     * failure reaches the view.
     */
    public void subscribeLiveRoom(String userId, String liveId) {
        addSubscribe(create(InformationApi.class).recordLivePageView(userId, liveId), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {

            }

            @Override
            public void onError(Throwable e) {
                getView().onLiveError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Sends thumbUpLive and, on success, notifies the view through onLiveStarted without reading
     * the response.
     */
    public void notifyLiveStarted(String userId, String liveId) {
        addSubscribe(create(InformationApi.class).thumbUpLive(userId, liveId), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {
                if (isViewAttached()) {
                    getView().onLiveStarted();
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onLiveError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Sends shareLive; the response is ignored and only a failure reaches the view.
     */
    public void followLive(String userId, String liveId) {
        addSubscribe(create(InformationApi.class).shareLive(userId, liveId), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {

            }

            @Override
            public void onError(Throwable e) {
                getView().onLiveError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Loads quiz data through initLiveQuiz, casts it to GuessingBean and shows it with
     * showGuessing.
     */
    public void loadGuessing(String pageSize, String sign) {
        addSubscribe(create(InformationApi.class).initLiveQuiz(pageSize, sign),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((GuessingBean) result);
                    }

                    protected void deliver(GuessingBean bean) {
                        if (isViewAttached()) {
                            getView().showGuessing(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onGuessingError(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /**
     * Same initLiveQuiz request as loadGuessing; the result goes to showGuessingDetail instead.
     */
    public void loadGuessingDetail(String pageSize, String sign) {
        addSubscribe(create(InformationApi.class).initLiveQuiz(pageSize, sign),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        deliver((GuessingBean) result);
                    }

                    protected void deliver(GuessingBean bean) {
                        if (isViewAttached()) {
                            getView().showGuessingDetail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the base observer handles the error before the view is told, the
                        // reverse of the order in loadGuessing.
                        super.onError(e);
                        getView().onGuessingDetailError(e.getMessage());
                    }
                });
    }

    /**
     * Submits a quiz answer through submitQuizAnswer; the response body is not read.
     */
    public void loadLiveRoomState(String pageSize, String sign, String result) {
        addSubscribe(create(InformationApi.class).submitQuizAnswer(sign, pageSize, result),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            // Asks the view for position 0 with a count of 1 no matter what the
                            // response holds.
                            getView().showLiveProgress(0, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLiveRoomStateError();
                        super.onError(e);
                    }
                });
    }
}
