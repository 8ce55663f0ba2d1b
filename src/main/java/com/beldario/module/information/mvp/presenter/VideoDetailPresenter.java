/*
 * Backs a video detail view with three kinds of calls. First, reporting calls for page views,
 * thumb-ups and shares, whose responses are ignored or only trigger a callback. Second, loaders
 * for a single VideoDetailBean from the regular or the newcomer endpoint. Third, list loaders that
 * page through VideoDetailListBean results. Each request is created from InformationApi and
 * registered through addSubscribe. Anything delivered to the view is guarded by isViewAttached,
 * and every onError only calls BaseObserver.onError, so failures never reach the view.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.VideoDetailBean;
import com.beldario.module.information.mvp.bean.VideoDetailListBean;
import com.beldario.module.information.mvp.view.VideoDetailContract;

import java.util.List;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.VideoDetailView> {

    /**
     * The int id is turned into a string by concatenation, so 42 is sent as "42". onSuccess is
     * empty, so the report has no visible effect.
     */
    public void reportVideoView(int id, String token) {
        addSubscribe(create(InformationApi.class).recordVideoPageView("" + id, token),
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

    public void reportLiveView(int id, String token) {
        // Same call shape as reportVideoView against another endpoint. Nothing reaches the view
        // on success or failure.
        addSubscribe(create(InformationApi.class).recordNewcomerPageView("" + id, token),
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

    /**
     * The thumb-up goes through thumbUpVideo with the stringified id. A success triggers a view
     * callback only while the view is attached, and a failure stays in the base observer.
     */
    public void submitVideoCollect(int id, String token) {
        addSubscribe(create(InformationApi.class).thumbUpVideo("" + id, token),
                new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onVideoDetailListError();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }


    /**
     * Same shape as submitVideoCollect, but against thumbUpNewcomerVideo.
     */
    public void cancelVideoCollect(int id, String token) {
        addSubscribe(create(InformationApi.class).thumbUpNewcomerVideo("" + id, token),
                new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onVideoDetailListError();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Sends the share through shareVideo and ignores the response.
     */
    public void submitVideoShare(int id, String token) {
        addSubscribe(create(InformationApi.class).shareVideo("" + id, token),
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

    /**
     * Same as submitVideoShare, against shareNewcomerVideo.
     */
    public void cancelVideoShare(int id, String token) {
        addSubscribe(create(InformationApi.class).shareNewcomerVideo("" + id, token),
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

    /**
     * Unlike the reporting calls, the id is passed to getVideo as an int. This loader and
     * loadVideoDetailInfo both end in showVideoDetail, so the view cannot tell which endpoint
     * answered.
     */
    public void loadVideoDetail(int id, String token) {

        addSubscribe(create(InformationApi.class).getVideo(id, token),
                new BaseObserver<VideoDetailBean>(getView()) {
                    @Override
                    protected void onSuccess(VideoDetailBean bean) {
                        handleVideoDetail(bean);
                    }

                    protected void handleVideoDetail(VideoDetailBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showVideoDetail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });

    }

    /**
     * Same flow as loadVideoDetail, fetched from getNewcomerVideo instead.
     */
    public void loadVideoDetailInfo(int id, String token) {

        addSubscribe(create(InformationApi.class).getNewcomerVideo(id, token),
                new BaseObserver<VideoDetailBean>(getView()) {
                    @Override
                    protected void onSuccess(VideoDetailBean bean) {
                        handleVideoDetail(bean);
                    }

                    protected void handleVideoDetail(VideoDetailBean bean) {
                        Logger.logLYS(bean.toString());
                        if (isViewAttached()) {
                            getView().showVideoDetail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });

    }


    /**
     * All four arguments go to getVideoListWithToken. The result is passed on without logging and
     * without a null or empty check, so a page with no items still reaches showVideoDetailList.
     */
    public void loadVideoDetailList(String token,
                                    String color, int page, String isCollect) {

        addSubscribe(create(InformationApi.class).getVideoListWithToken(token,
                color, page, isCollect), new BaseObserver<VideoDetailListBean>() {
            @Override
            protected void onSuccess(VideoDetailListBean obj) {
                handleVideoDetailList(obj);
            }

            protected void handleVideoDetailList(VideoDetailListBean goodsBeans) {
                if (isViewAttached()) {
                    getView().showVideoDetailList(goodsBeans);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }


    /**
     * Sends the same request as loadVideoDetailList but checks the result before choosing a
     * callback. A null bean, a null items list or an empty items list all lead to
     * onMoreVideoDetailListError; only a page with at least one item reaches
     * showMoreVideoDetailList. For example, a response with items of size 0 takes the error
     * callback, and size 3 takes the show callback.
     */
    public void loadVideoDetailListOrEmpty(String token,
                                           String color, int page, String isCollect) {
        addSubscribe(create(InformationApi.class).getVideoListWithToken(token,
                color, page, isCollect), new BaseObserver<VideoDetailListBean>() {
            @Override
            protected void onSuccess(VideoDetailListBean obj) {
                handleVideoDetailList(obj);
            }

            protected void handleVideoDetailList(VideoDetailListBean goodsBeans) {
                if (isViewAttached()) {
                    // The null check comes before getItems, so a missing bean cannot fail the
                    // items lookup.
                    if (goodsBeans == null) {
                        getView().onMoreVideoDetailListError();
                    } else {
                        List<VideoDetailListBean.ItemsBean> items = goodsBeans.getItems();
                        if (items == null || items.isEmpty()) {
                            getView().onMoreVideoDetailListError();
                        } else {
                            getView().showMoreVideoDetailList(goodsBeans);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * The token, color and page go to getNewcomerList. The result is logged and sent to
     * showVideoDetailList while the view is attached.
     */
    public void loadVideoDetailPage(String token, String color, int page, String isCollect) {

        addSubscribe(create(InformationApi.class).getNewcomerList(token,
                color, page), new BaseObserver<VideoDetailListBean>() {
            @Override
            protected void onSuccess(VideoDetailListBean obj){
                handleVideoDetailList(obj);
            }

            protected void handleVideoDetailList(VideoDetailListBean videoDetailListBean) {
                Logger.logLYS(videoDetailListBean.toString());
                if (isViewAttached()) {
                    getView().showVideoDetailList(videoDetailListBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Same request as loadVideoDetailPage, but the result goes to showMoreVideoDetailList, with no
     * empty-list check.
     */
    public void loadVideoDetailPageAlt(String token, String color, int page, String isCollect) {

        addSubscribe(create(InformationApi.class).getNewcomerList(token,
                color, page), new BaseObserver<VideoDetailListBean>() {
            @Override
            protected void onSuccess(VideoDetailListBean obj){
                handleVideoDetailList(obj);
            }

            protected void handleVideoDetailList(VideoDetailListBean videoDetailListBean) {
                Logger.logLYS(videoDetailListBean.toString());
                if (isViewAttached()) {
                    getView().showMoreVideoDetailList(videoDetailListBean);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }


    /**
     * The duration and one_id go to reportWatchDuration through an observer built with false. Both
     * onSuccess overloads end in empty bodies, since the keyed one only forwards to the empty
     * onGroupedSuccess, so nothing reaches the view. BaseObserver decides which overload is
     * called.
     */
    public void loadGroupedVideoList(String duration, String one_id) {
        addSubscribe(create(InformationApi.class).reportWatchDuration(duration, one_id),
                new BaseObserver<List<Object>>(false) {

                    @Override
                    protected void onSuccess(List<Object> goodsBeans) {
                    }

                    @Override
                    protected void onSuccess(String key, List<Object> goodsBeans) {
                        onGroupedSuccess(key, goodsBeans);
                    }

                    protected void onGroupedSuccess(String key, List<Object> goodsBeans) {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }
                });
    }

}
