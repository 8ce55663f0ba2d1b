/*
 * Opens the app's screens by ARouter route path, so callers need no compile-time reference to the
 * target activity classes. Most helpers pack their arguments into a Bundle or postcard extras
 * under keys the target screen reads, then go through startAct or navigation(). Key names often
 * differ from parameter names, so each mapping is noted below. Only startActForResult, and
 * startActShippingAddres through it, returns a result to the calling activity.
 */
package com.beldario.conmonbase.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public class StartActUtils {

    /**
     * Navigation gets no caller context or request code, so no result comes back to the caller.
     */
    public static void startAct(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * The whole bundle becomes the target screen's extras.
     */
    public static void startAct(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 跳转的ACTIVITY
     * @param activity
     * @param path
     * @param bundle
     * @param requestCode
     */
    public static void startActForResult(Activity activity, String path, @Nullable Bundle bundle, int requestCode) {
        // The route is resolved by hand: completion fills the postcard with the route's registered
        // destination class. An explicit Intent to that class is then started from this activity,
        // so the result returns to its onActivityResult with requestCode.
        Postcard postcard =  ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Class<?> fragmentMeta = postcard.getDestination();
        Intent intent = new Intent(activity, fragmentMeta);
        // A null bundle starts the screen with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }

        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 我的 -- 跳转 -- 资料完善页
     *
     * @param nickname
     * @param photo
     * @param sex
     */
    public static void startActPersonal(String nickname, String photo, int sex) {
        // The keys carry an m prefix: sex goes under mSex, nickname under mNickname and photo
        // under mPhoto.
        Bundle b = new Bundle();
        b.putInt("mSex", sex);
        b.putString("mNickname", nickname);
        b.putString("mPhoto", photo);

        startAct("/user/PersonalActivity", b);
    }

    /**
     * 我的 -- 修改支付密码详情
     *
     * @param type
     */
    public static void startActRepick(int type) {
        Bundle b = new Bundle();
        // type is sent under repic_type.
        b.putInt("repic_type", type);

        startAct("/user/activity/RepickActivity", b);
    }


    /**
     * 跳转webview
     *
     * @param title   标题
     * @param webUrl  网址
     */
    public static void startActWebView(String webUrl,String title) {
        // The argument order is url first, then title. This route differs from the
        // /main/WebActivity route that startActWeb uses.
        ARouter.getInstance().build("/widget/web/WebviewActivity").withString("url", webUrl).withString("title", title).navigation();
    }


    /**
     * 跳转webview
     *
     * @param title   标题
     * @param webUrl  网址
     */
    public static void startActWeb(String webUrl,String title) {
        ARouter.getInstance()
                .build("/main/WebActivity")
                .withString("url", webUrl)
                .withString("title", title)
                .navigation();
    }

    /**
     * shop文章详情
     * @param webUrl
     * @param title
     * @param articleImg
     * @param articleId
     * @param videoId
     * @param type
     */
    public static void startActWebViewArticle(String webUrl, String title,String articleImg,String articleId,String videoId,int type) {
        // Same web route as startActWeb, with more keys: articleImg goes under img, articleId
        // under id, videoId under api and type under baseweb_type.
        ARouter.getInstance()
                .build("/main/WebActivity")
                .withString("url", webUrl)
                .withString("title", title)
                .withString("img", articleImg)
                .withString("id",articleId)
                .withString("api",videoId)
                .withInt("baseweb_type",type)
                .navigation();
    }
    /**
     * 游乐园
     */
    public static void startLuckyLottery() {
        startAct("/module/interaction/LuckyLotteryActivity");
    }

    /**
     * 首页整个热搜，跳转城市选择页面
     *
     * @param activity
     */
    public static void startActHomeMag(Activity activity) {
        startAct("/main/CityActivity");
    }

    /**
     * 首页右边人像，所有的活动
     * @param activity
     */
    public static void startActActionSelection(Activity activity) {
        startAct("/main/ActionSelectionActivity");
    }

    /**
     * 资讯里面的搜索页
     * @param activity
     * @param type
     */
    public static void startActSearch(Activity activity, String type) {
        Bundle b = new Bundle();
        // The String is stored with putSerializable under type.
        b.putSerializable("type", type);
        startAct("/information/InformSearchActivity", b);
    }

    /**
     * 资讯列表
     * @param activity
     * @param bean
     */
    public static void startActMore(Activity activity, Object bean) {
        Bundle b = new Bundle();
        // bean must implement Serializable, or this cast throws ClassCastException before anything
        // opens; a null bean passes the cast and is stored as null.
        b.putSerializable("key", (Serializable) bean);
        startAct("/main/MoreActivity", b);
    }

    /**
     * 首页精彩活动
     * @param activity
     */
    public static void startActHomeWonderful(Activity activity) {
        startAct("/main/WonderfulActivitiesActivity");
    }

    /**
     * 首页头条
     * @param activity
     */
    public static void startActHomeMsg(Activity activity) {
        startAct("/main/activity/HomeMsgActivity");
    }

    /**
     * 游乐园--->获得Bean，跳转到发行结束页
     *
     * @param activity
     * @param beans
     */
    public static void startActPurchase(Activity activity, Object beans) {
        Bundle b = new Bundle();
        // beans has the same Serializable requirement and is stored under key.
        b.putSerializable("key", (Serializable) beans);
        startAct("/user/LotteryPurchaseOverActivity", b);
    }

    /**
     * 跳转或得乐章代币的兑换页面
     *
     * @param activity
     */
    public static void startActMusicCurrency(Activity activity, String id) {
        Bundle b = new Bundle();
        // id is sent under cityId.
        b.putString("cityId", id);
        startAct("/user/MusicCurrencyExchangeActivity", b);
    }

    /**
     * 选择地址
     */
    public static void startActSelectAddres(Activity activity, int type, String id, Object bean) {
        // type goes under values, id under cityId and bean under key; bean must be Serializable.
        Bundle b = new Bundle();
        b.putInt("values", type);
        b.putString("cityId", id);
        b.putSerializable("key", (Serializable) bean);
        startAct("/user/SelectAddresActivity", b);
    }

    /**
     * 配送地址管理页单
     *
     * @param activity
     * @param type
     */
    public static void startActShippingAddres(Activity activity, String type) {
        // The type argument is stored under id, while the type key carries the route path itself.
        // The result returns to activity with request code 1009.
        Bundle b = new Bundle();
        b.putString("id", type);
        b.putString("type", "/user/activity/ShippingAddresActivity");
        startActForResult(activity, "/user/activity/ShippingAddresActivity", b, 1009);
    }

    /**
     * 通知---》 消息
     */
    public static void startActLotteryMsgDetails(Activity activity, String type, int id) {
        Bundle b = new Bundle();
        b.putString("title", type);
        // type becomes the title extra, and the int id is sent as a string, for example 42 as
        // "42".
        b.putString("id", String.valueOf(id));
        startAct("/main/activity/LotteryMsgDetailsActivity", b);
    }

    /**
     * 跳转我的--->订单页
     *
     * @param activity
     */
    public static void startActrder(Activity activity, String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        startAct("/user/OrderActivity", b);
    }

    /**
     * 我的--->物流页
     *
     * @param activity
     */
    public static void startActLogisticss(Activity activity, String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        startAct("/user/LogisticssActivity", b);
    }

    /**
     * 视频详情，可直播
     *
     * @param activity
     * @param type
     */
    public static void startActVideoDetails(Activity activity, int id, String type, int zan, int follow) {
        // Only id keeps its name: type goes under configId, zan under type and follow under index.
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putString("configId", type);
        b.putInt("type", zan);
        b.putInt("index", follow);
        startAct("/information/VideoDetailsActivity", b);
    }

    /**
     * 资讯页直播
     * @param activity
     * @param id
     */
    public static void startActLiveDetails(Activity activity, String id) {
        Bundle b = new Bundle();
        // id is sent under liveId.
        b.putString("liveId", id);
        startAct("/information/LiveDetailsActivity", b);
    }

    /**
     * 赛事列表
     * @param activity
     */
    public static void startActCompetitionList(Activity activity) {
        startAct("/information/CompetitionListActivity");
    }


    /**
     * 跳转二维码页面
     *
     * @param showType
     * @param title
     * @param type
     * @param data
     */
    public static void startZxingActivity(String showType, String title, String type, String data) {
        // data travels under url, showType under zxing_show_type and type under zxing_type.
        ARouter.getInstance()
                .build("/main/ZxingActivity")
                .withString("zxing_show_type", showType)
                .withString("title", title)
                .withString("zxing_type", type)
                .withString("url", data)
                .navigation();
    }

    /**
     * 政策法律列表 -- 更多
     *
     * @param position
     * @param cityId
     * @param list
     */
    public static void startPolicyLawMoreActivity(int position, String cityId, ArrayList list) {
        Bundle b = new Bundle();
        b.putInt("index", position);
        b.putString("cityId", cityId);
        // The raw list is stored as a Parcelable list under obj, so its elements must be
        // Parcelable for the extras to be written when the screen starts.
        b.putParcelableArrayList("obj", list);
        startAct("/main/PolicyLawMoreActivity", b);
    }

    /**
     * 政策法律--热点聚焦
     * @param activity
     * @param id
     * @param cityId
     */
    public static void startPolicyLawActivity(Activity activity, String id, String cityId) {
        Bundle b = new Bundle();
        // id is sent as the title extra.
        b.putString("title", id);
        b.putString("cityId", cityId);
        startAct("/main/PolicyLawActivity", b);
    }

    /**
     * 推荐详情
     *
     * @param activity
     * @param time
     */
    public static void startRecomActivity(Activity activity, int time) {
        Bundle b = new Bundle();
        // time is sent under id.
        b.putInt("id", time);
        startAct("/interaction/activity/RecomActivity", b);
    }
    /**
     * 活动列表页
     *
     * @param activity
     * @param typeId
     */
    public static void startEventsListActivity(Activity activity, int typeId) {
        Bundle b = new Bundle();
        // The int typeId is sent as a string, for example 7 as "7", together with a fixed title
        // and the UiType value jumpi.
        b.putString("typeId", typeId + "");
        b.putString("title", "互动游戏");
        b.putString("UiType", "jumpi");
        startAct("/interaction/activity/EventsListActivity", b);
    }

    /**
     * hall 推荐大厅
     * @param nickId
     */
    public static void startRecomHallActivity(int nickId) {
        Bundle b = new Bundle();
        // nickId is sent under id.
        b.putInt("id", nickId);
        startAct("/interaction/activity/RecomHallActivity", b );
    }

    /**
     * 商城小小推荐
     * @param activity
     */
    public static void startShopRecomActivity(Activity activity) {
        startAct("/main/ShopRecomActivity");
    }

    /**
     * 新手教程
     * @param activity
     */
    public static void startNoviceActivity(Activity activity) {
        startAct("/main/NoviceActivity");
    }

    /**
     * 文章类型全部
     * @param activity
     */
    public static void startUpperScreenActivity(Activity activity) {
        startAct("/interaction/activity/UpperScreenActivity");
    }

    /**
     * 跳转到webactivity
     *
     * @param lotteryType
     * @param title
     * @param url
     */
    public static void startWebActivity(int lotteryType, String title, String url) {
        Bundle b = new Bundle();
        // Bundle form of the /main/WebActivity route: lotteryType goes under baseweb_type, the
        // same key startActWebViewArticle sets.
        b.putInt("baseweb_type", lotteryType);
        b.putString("title", title);
        b.putString("url", url);
        startAct("/main/WebActivity", b);
    }

    /**
     * 微信嵌套第三方
     * @param openId
     */
    public static void startWxLoginActivity(String openId) {
        // openId is the only extra.
        ARouter.getInstance().build("/main/WxLoginActivity")
                .withString("openId", openId)
                .navigation();
    }


}
