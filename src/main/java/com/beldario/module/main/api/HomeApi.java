/*
 * Declares the home module's HTTP calls for Retrofit, which builds the implementation: each method
 * maps to one path, and its annotations decide whether values go into the query string or a form
 * body. Every request carries a url_type header naming a group such as main, game, site, login,
 * weather, inter, scanCode or user. Most calls return an Observable of BaseResponseN wrapping the
 * parsed bean; scanCode and chargeCoupon yield the raw body as a String, and loginWechat yields a
 * JSON tree. With RxJava's call adapter, no request is sent until the Observable is subscribed.
 */
package com.beldario.module.main.api;

import com.beldario.conmonbase.base.BaseResponseN;
import com.beldario.module.main.bean.ActionSelectionBean;
import com.beldario.module.main.bean.AppScreenBean;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.module.main.bean.GameCityBean;
import com.beldario.module.main.bean.HomeAppHornBean;
import com.beldario.module.main.bean.HomeAreaBean;
import com.beldario.module.main.bean.HomeBanner;
import com.beldario.module.main.bean.HomeInterBean;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.bean.HomeMsgBean;
import com.beldario.module.main.bean.HomeMsgUpperDetailsBean;
import com.beldario.module.main.bean.HomeMsgUpperRightBean;
import com.beldario.module.main.bean.HomeNoticeBean;
import com.beldario.module.main.bean.HomePolyBean;
import com.beldario.module.main.bean.HomeSiteBean;
import com.beldario.module.main.bean.LoginBean;
import com.beldario.module.main.bean.NoviceBean;
import com.beldario.module.main.bean.PlawListInfoBean;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.bean.ShopRecomeBean;
import com.beldario.module.main.bean.UserInfoBean;
import com.beldario.module.main.bean.WebSelectBean;
import com.beldario.module.main.bean.WonderfulActivitiesBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * 获取闪屏页接口
     */
    @GET("lottery-service-index/home/queryFlashScreen")
    @Headers("url_type:main")
    Observable<BaseResponseN<AppScreenBean>> queryFlashScreen();

    /*1.首页应用列表数据*/
    @GET("lottery-service-index/home/findHomeList")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomePolyBean>> findHomeList(@Query("cityId") String cityId);

    /*city 2.1 首页横幅区域活动内容*/
    @GET("lottery-service-index/home/findProvinceActivity")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeBanner>> findProvinceActivities(@Query("cityId") String cityId);

    /*city 2.1 首页区获单个区域活动内容*/
    @GET("lottery-service-index/home/findAreaActivity")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeAreaBean>> findAreaActivities(@Query("cityId") String cityId);

    /*2.2 首页通知内容*/
    @GET("lottery-service-index/home/findAppNotice")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeNoticeBean>> findAppNotices(@Query("cityId") String cityId);

    /*2.3 首页横向应用列表*/
    @GET("lottery-service-index/home/findAppHorn")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeAppHornBean>> findAppHorn(@Query("cityId") String cityId);

    /*3.首页扫描列表*/
    @GET("lottery-service-index/home/findScanList")
    @Headers("url_type:main")
    Observable<BaseResponseN<ActionSelectionBean>> findScanList(@Query("token") String token, @Query("cityId") String cityId);


    /*4.首页消息数量*/
    @GET("lottery-service-index/appMessage/homeMessageNum")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeMsgBean>> getHomeMessageCount(@Query("token") String token);

    /*消息中心列表*/
    @GET("lottery-service-index/appMessage/findList")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeMsgUpperRightBean.DataBean>> findMessageList(@Query("token") String token, @Query("msgType") String msgType, @Query("page") String page);

    /*消息中心详情*/
    @GET("lottery-service-index/appMessage/getDetail")
    @Headers("url_type:main")
    Observable<BaseResponseN<HomeMsgUpperDetailsBean.DataBean>> getMessageDetail(@Query("token") String token, @Query("id") String id);

    /*消息中心标记为已读接口*/
    @POST("lottery-service-index/appMessage/readMessage")
    @Headers("url_type:main")
    @FormUrlEncoded
    Observable<BaseResponseN<HomeMsgUpperRightBean.DataBean>> markMessageRead(@Field("token") String token, @Field("id") String id);

    /*首页消息接口*/
    @POST("lottery-service-index/appMessage/updateHomeMessage")
    @Headers("url_type:main")
    Observable<BaseResponseN<Object>> updateHomeMessage(@Query("token") String token, @Query("id") String id);

    /*互动二维码*/
    @GET("lottery-service-mutual/interactive_config/list")
    @Headers("url_type:inter")
    Observable<BaseResponseN<HomeInterBean.DataBean>> getInteractiveConfig(@Query("token") String token, @Query("cityId") String cityId);


    /*扫码接口*/
    @POST("/lottery-service-lottery/baseLottery/scanCode")
    @Headers({"url_type:scanCode"})
    Observable<String> scanCode(@Query("token") String token, @Query("cityId") String cityId, @Query("code") String code);


    /*1.根据经纬度查找到店铺集合*/
    @POST("lottery-service-lbs/lbs/find_site_main")
    @Headers("url_type:site")
    Observable<BaseResponseN<ArrayList<HomeSiteBean>>> findMainSites(@Query("longitude") String longitude,
                                                            @Query("latitude") String latitude);

    /*2.Mac码绑定*/
    @POST("lottery-service-lbs/lbs/mac_binding")
    @Headers("url_type:site")
    @FormUrlEncoded
    Observable<BaseResponseN<Object>> bindMac(@Field("token") String token,
                                     @Field("mac") String macName);


    //游戏逻辑

    @POST("lottery-service-fcdjl-index/baseTicket/queryTicket")
    @Headers("url_type:game")
    @FormUrlEncoded
    Observable<BaseResponseN<GameCityBean>> queryTicket(@Field("token") String token, @Field("cityId") String cityId);

    /**
     * Form POST of the token plus a count; the second Java parameter is named type but is sent
     * under the form key num, so callers pass the number as text, for example "2" gives num=2. The
     * reply wraps a String rather than a bean.
     */
    @POST("lottery-service-fcdjl-index/baseTicket/changeFcdjl")
    @Headers("url_type:game")
    @FormUrlEncoded
    Observable<BaseResponseN<String>> changeFcdjlNum(@Field("token") String token, @Field("num") String type);

    /**
     * Same request shape as changeFcdjlNum, posted to the changeMsyj path: token and num as form
     * fields, with a String result inside BaseResponseN. The two methods differ only in path and
     * Java name.
     */
    @POST("lottery-service-fcdjl-index/baseTicket/changeMsyj")
    @Headers("url_type:game")
    @FormUrlEncoded
    Observable<BaseResponseN<String>> changeMsyjNum(@Field("token") String token, @Field("num") String type);

    /**
     * Form POST returning a list of CityActivityBean for one city; a null cityId is dropped from
     * the body, so the server then sees only the token. Compare queryVotes below, which reads
     * votes with a GET and a differently named key.
     */
    @POST("lottery-service-fcdjl-index/baseTicket/getVoteByCityId")
    @Headers("url_type:game")
    @FormUrlEncoded
    Observable<BaseResponseN<ArrayList<CityActivityBean>>> getVotesByCity(@Field("token") String token, @Field("cityId") String cityId);

    /**
     * GET whose Java parameter cityId is sent under the query key cityCode, so the URL reads
     * queryVote?token=...&cityCode=... with the value passed through unchanged. The result is a
     * list of WonderfulActivitiesBean.
     */
    @GET("lottery-service-fcdjl-index/vote/queryVote")
    @Headers("url_type:game")
    Observable<BaseResponseN<ArrayList<WonderfulActivitiesBean>>> queryVotes(@Query("token") String token, @Query("cityCode") String cityId);

    @POST("lottery-service-fcdjl-index/baseTicketShare/shareTicket")
    @Headers("url_type:game")
    Observable<BaseResponseN<String>> shareTicket(@Query("token") String token, @Query("shareCount") String shareCount, @Query("peopleCount") String peopleCount);

    /**
     * Form POST that takes id before token, the reverse of most methods here; since both are
     * Strings, swapped arguments still compile and reach the server under the wrong keys. The
     * reply is parsed as NoviceBean.
     */
    @POST("lottery-service-video-index/policy/countPageView")
    @Headers("url_type:weather")
    @FormUrlEncoded
    Observable<BaseResponseN<NoviceBean>> countPolicyPageView(@Field("id") String id, @Field("token") String token);

    /**
     * Same form and argument order, id then token, as countPolicyPageView, sent to the policy
     * countShare path; it also parses a NoviceBean.
     */
    @POST("lottery-service-video-index/policy/countShare")
    @Headers("url_type:weather")
    @FormUrlEncoded
    Observable<BaseResponseN<NoviceBean>> countPolicyShare(@Field("id") String id, @Field("token") String token);

    /**
     * Identical in shape to countPolicyShare, differing only in the information segment of the
     * path; id comes first, token second.
     */
    @POST("lottery-service-video-index/information/countShare")
    @Headers("url_type:weather")
    @FormUrlEncoded
    Observable<BaseResponseN<NoviceBean>> countInformationShare(@Field("id") String id, @Field("token") String token);
    //游戏逻辑

    /**
     * 搜索店铺
     */
    @POST("lottery-service-lbs/lbs/find_site")
    @Headers("url_type:site")
    Observable<BaseResponseN<ShopRecomeBean>> findSites(@Query("longitude") String longitude,
                                               @Query("latitude") String latitude,
                                               @Query("start") String startPo,
                                               @Query("limit") String limitPo,
                                               @Query("heat") String heat,
                                               @Query("juli") String juli,
                                               @Query("cityCode") String cityCode,
                                               @Query("whe") String classity);

    /*微信注册绑定手机号*/
    @POST("lottery-service-user/user-wechat/register-wechat")
    @Headers("url_type:login")
    @FormUrlEncoded
    Observable<BaseResponseN<LoginBean>> registerWechat(@Field("openId") String openId,
                                               @Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("phoneType") String phoneType,
                                               @Field("ip") String ip);

    /*1.登陆发送验证码*/
    @POST("lottery-service-user/smscode/send-smscode")
    @Headers("url_type:login")
    @FormUrlEncoded
    Observable<BaseResponseN<Object>> sendSmsCode(@Field("phone") String phone,
                                         @Field("type") String type,
                                         @Field("key") String key,
                                         @Field("sign") String sign);

    /*3.验证码验证*/
    @POST("lottery-service-user/user/login-app")
    @Headers("url_type:login")
    @FormUrlEncoded
    Observable<BaseResponseN<LoginBean>> loginApp(@Field("phone") String phone,
                                         @Field("code") String code,
                                         @Field("phoneType") String phoneType,
                                         @Field("ip") String ip);

    /*微信登录*/
    // Read as a JSON tree: LoginPresenter parses its toString() itself, and the Gson converter
    // cannot turn an object body into a String.
    @POST("lottery-service-user/user-wechat/login-wechat")
    @Headers("url_type:login")
    @FormUrlEncoded
    Observable<com.google.gson.JsonElement> loginWechat(@Field("wechatCode") String wechatCode,
                          @Field("phoneType") String phoneType,
                          @Field("ip") String ip);

    /*3.登陆后获取用户信息*/
    @POST("lottery-service-user/user/get-userinfo")
    @Headers("url_type:login")
    @FormUrlEncoded
    Observable<BaseResponseN<UserInfoBean.DataBean>> getUserInfo(@Field("token") String token);

    /*获取咨询视频政策法规列表*/
    @GET("lottery-service-video-index/policy/init")
    @Headers("url_type:weather")
    Observable<BaseResponseN<PolicyLawBean>> initPolicyLaw(@Query("cityId") String cityId);

    /**
     * The only parameter in this interface typed int: Retrofit turns it into text, so page 1 with
     * cityId "5" and token "t" builds ?page=1&cityId=5&token=t. Other paged calls here, such as
     * findMessageList and getPolicyList, take page as a String.
     */
    @GET("lottery-service-video-index/newComer/getList")
    @Headers("url_type:weather")
    Observable<BaseResponseN<NoviceBean>> getNewComerList(@Query("page") int page, @Query("cityId") String cityId, @Query("token") String token);

    /*主页省份的走势图*/
    @GET("lottery-service-index/kjsj/trend_chart")
    @Headers("url_type:main")
    Observable<BaseResponseN<List<WebSelectBean>>> getTrendChart(@Query("type") String type);

    /*首页赛事的数量*/
    @Headers("url_type:game")
    @POST("lottery-service-fcdjl-index/baseTicket/getTicketCount")
    Observable<BaseResponseN<String>> getTicketCount(@Query("token") String token);

    /**
     * 获取应用列表的数据
     */
    @GET("lottery-service-index/kjsj/home_game_list")
    @Headers("url_type:main")
    Observable<BaseResponseN<ArrayList<HomeLotteryBean>>> getHomeGameList();

    /**
     * 获取每个tag需要展示的列表
     */
    @GET("lottery-service-video-index/policy/getPolicyList")
    @Headers("url_type:weather")
    Observable<BaseResponseN<PlawListInfoBean>> getPolicyList(@Query("configId") String configId,
                                                     @Query("page") String page,
                                                     @Query("cityId") String cityId);

    /**
     * 阅读時長
     */
    @POST("lottery-service-video-index/integral/readDuration")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> reportReadDuration(@Query("token") String token,
                                                @Query("seconds") String seconds);


    /**
     * 核销 @qrcode: 优惠卷码id
     */
    @POST("lottery-service-account/coupon-owner/charge-coupon")
    @Headers("url_type:user")
    Observable<String> chargeCoupon(@Query("token") String token,
                           @Query("qrcode") String qrcode);
}
