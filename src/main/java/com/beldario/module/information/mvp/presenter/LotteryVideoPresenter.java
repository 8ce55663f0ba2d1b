/*
 * Loads lottery video data in two ways, a paged list by token and page or a single entry by id,
 * and sends a live page-view record whose response is ignored. The two loaders log the
 * LotteryVideoBean and, only while the view is attached, deliver it to showLotteryVideo or
 * showLotteryVideoRefresh. No method here shows or hides a loading indicator. Every error handler
 * only defers to BaseObserver.onError and never notifies the view.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;
import com.beldario.module.information.mvp.view.LotteryVideoContract;

public class LotteryVideoPresenter extends BasePresenter<LotteryVideoContract.LotteryVideoView> {

    /**
     * The token and page go to getLotteryList. The observer is given the view at construction, and
     * a success ends in showLotteryVideo.
     */
    public void loadLotteryVideos(String token, int page) {

        addSubscribe(create(InformationApi.class).getLotteryList(token, page), new BaseObserver<LotteryVideoBean>(getView()) {
            @Override
            protected void onSuccess(LotteryVideoBean lotteryVideoBean) {
                handleLotteryVideo(lotteryVideoBean);
            }

            protected void handleLotteryVideo(LotteryVideoBean lotteryVideoBean) {
                Logger.logLYS(lotteryVideoBean.toString());
                if (isViewAttached()) {
                    getView().showLotteryVideo(lotteryVideoBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Only the id is sent, through getLotteryLive, with no token or page. The result goes to
     * showLotteryVideoRefresh, which keeps it apart from what loadLotteryVideos delivers.
     */
    public void loadLotteryVideoById(String id) {
        addSubscribe(create(InformationApi.class).getLotteryLive(id),
                new BaseObserver<LotteryVideoBean>() {
                    @Override
                    protected void onSuccess(LotteryVideoBean lotteryVideoBean) {
                        handleLotteryVideo(lotteryVideoBean);
                    }

                    protected void handleLotteryVideo(LotteryVideoBean lotteryVideoBean) {
                        Logger.logLYS(lotteryVideoBean.toString());
                        if (isViewAttached()) {
                            getView().showLotteryVideoRefresh(lotteryVideoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }


    /**
     * 提交彩视频记录结果请求（返回为空）
     */
    public void submitLotteryVideoRequest(String id , String token) {
        // The id and token are passed in that order to recordLivePageView. The body is typed
        // Object and onSuccess is empty, so a success changes nothing on screen.
        addSubscribe(create(InformationApi.class).recordLivePageView(id, token),
                new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }
}
