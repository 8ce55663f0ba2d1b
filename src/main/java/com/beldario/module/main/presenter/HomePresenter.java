/*
 * Loads each section of the home screen from HomeApi and checks for app updates. Every loader
 * follows the same path: build the API with create, subscribe the request through addSubscribe,
 * and on success pass the bean to one HomeView method while the view is attached. On error, the
 * loaders call a view error method before handing the error to the base observer; submitAction
 * only runs the base handling. checkAppUpdate runs separately through XUpdate and does not use the
 * view interface.
 */
package com.beldario.module.main.presenter;

import android.app.Activity;

import com.xuexiang.xupdate.XUpdate;
import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.BaseApiUrl;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.main.adapter.UpdatePromptHandler;
import com.beldario.module.main.adapter.VersionUpdateParser;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.bean.HomeAppHornBean;
import com.beldario.module.main.bean.HomeAreaBean;
import com.beldario.module.main.bean.HomeBanner;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.bean.HomeMsgBean;
import com.beldario.module.main.bean.HomeNoticeBean;
import com.beldario.module.main.bean.HomePolyBean;
import com.beldario.module.main.bean.HomeSiteBean;
import com.beldario.module.main.contract.HomeContract;

import java.util.ArrayList;

/**
 * 首页信息Presenter
 *
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    /**
     * 首页获取跑马灯
     *
     * @param queryTicket
     */
    public void loadHomeAppHorn(String queryTicket) {
        // Fetches the scrolling text for the ticket; the bean is logged before any view check.
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.findAppHorn(queryTicket), new BaseObserver<HomeAppHornBean>() {
            @Override
            protected void onSuccess(HomeAppHornBean homeAppHornBean) {
                Logger.logLYS(homeAppHornBean.toString());
                if (isViewAttached()) {
                    getView().showAppHorn(homeAppHornBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view is told first, and then the base observer's error handling runs; the
                // other loaders in this class keep the same order.
                getView().showAreaError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页获取banner
     *
     * @param pageNum
     */
    public void loadHomeBanners(String pageNum) {
        HomeApi homeApi = create(HomeApi.class);
        // Province activities fill the banner, and failures go to showBannerError.
        addSubscribe(homeApi.findProvinceActivities(pageNum), new BaseObserver<HomeBanner>() {
            @Override
            protected void onSuccess(HomeBanner homeBanner) {
                if (isViewAttached()) {
                    getView().showBanner(homeBanner);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showBannerError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页获取热门活动
     *
     * @param pageNum
     */
    public void loadHomePoly(String pageNum) {
        HomeApi homeApi = create(HomeApi.class);
        // Only this loader passes the view into BaseObserver's constructor. Success shows the
        // hot-activity list via showPoly, and failure goes to showMsgError.
        addSubscribe(homeApi.findHomeList(pageNum), new BaseObserver<HomePolyBean>(getView()) {
            @Override
            protected void onSuccess(HomePolyBean homePolyBean) {
                if (isViewAttached()) {
                    getView().showPoly(homePolyBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showMsgError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页获取文字公告
     *
     * @param pageNum
     */
    public void loadHomeNotices(String pageNum) {
        HomeApi homeApi = create(HomeApi.class);
        // Text notices go to showNotice, and failures go to showNoticeError.
        addSubscribe(homeApi.findAppNotices(pageNum), new BaseObserver<HomeNoticeBean>() {
            @Override
            protected void onSuccess(HomeNoticeBean homeNoticeBean) {
                if (isViewAttached()) {
                    getView().showNotice(homeNoticeBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showNoticeError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页消息中心
     *
     * @param pageNum
     */
    public void loadHomeMessages(String pageNum) {
        HomeApi homeApi = create(HomeApi.class);
        // Message-centre data goes to showMsg; failures share showNoticeError with
        // loadHomeNotices.
        addSubscribe(homeApi.getHomeMessageCount(pageNum), new BaseObserver<HomeMsgBean>() {
            @Override
            protected void onSuccess(HomeMsgBean homeMsgBean) {
                if (isViewAttached()) {
                    getView().showMsg(homeMsgBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showNoticeError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页获取常规活动区圈
     *
     * @param pageNum
     */
    public void loadHomeAreas(String pageNum) {
        HomeApi homeApi = create(HomeApi.class);
        // Regular area activities go to showArea, and failures go to showPolyError.
        addSubscribe(homeApi.findAreaActivities(pageNum), new BaseObserver<HomeAreaBean>() {
            @Override
            protected void onSuccess(HomeAreaBean homeAreaBean) {
                if (isViewAttached()) {
                    getView().showArea(homeAreaBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showPolyError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页彩种列表
     */
    public void loadHomeLotteries() {
        HomeApi homeApi = create(HomeApi.class);
        // Takes no arguments. The full lottery list is passed as one ArrayList to showLotteries,
        // and failures go to showAppHornError.
        addSubscribe(homeApi.getHomeGameList(), new BaseObserver<ArrayList<HomeLotteryBean>>() {
            @Override
            protected void onSuccess(ArrayList<HomeLotteryBean> homeLotteryBeans) {
                if (isViewAttached()) {
                    getView().showLotteries(homeLotteryBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showAppHornError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页消息
     * @param token
     * @param topages
     */
    public void submitAction(String token, String topages) {
        HomeApi homeApi = create(HomeApi.class);
        // Posts the message update for token and topages. The response body is ignored, and
        // success only triggers showHomeEmpty.
        addSubscribe(homeApi.updateHomeMessage(token, topages), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if (isViewAttached()) {
                    getView().showHomeEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // No view call on failure, so the screen receives no error from this request.
                super.onError(e);
            }
        });
    }

    /**
     * 首页站点列表
     */
    public void loadHomeSites(String arg, String ActionPage) {
        HomeApi homeApi = create(HomeApi.class);
        // The site list for arg and ActionPage is delivered to showSites, and failures go to
        // showLotteryError.
        addSubscribe(homeApi.findMainSites(arg, ActionPage), new BaseObserver<ArrayList<HomeSiteBean>>() {
            @Override
            protected void onSuccess(ArrayList<HomeSiteBean> homeSiteBeans) {
                if (isViewAttached()) {
                    getView().showSites(homeSiteBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showLotteryError(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 首页app版本更新
     * @param activity
     */
    public void checkAppUpdate(Activity activity) {
        // The builder fetches from BaseApiUrl.VersionByNum, VersionUpdateParser turns the response
        // into update information, and UpdatePromptHandler shows the prompt tied to the given
        // activity. update() starts the check.
        XUpdate.newBuild(activity)
            .updateUrl(BaseApiUrl.VersionByNum)
            .updateParser(new VersionUpdateParser())
            .updatePrompter(new UpdatePromptHandler(activity))
            .update();
    }
}
