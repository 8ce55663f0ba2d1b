/*
 * Retrofit interface for the information, video, live, quiz, search and watch-time services; each
 * method returns an Observable wrapping BaseResponseN around a typed payload. Endpoints fall into
 * two groups by path prefix and by url_type header value: weather for the video-index services and
 * main for search. Every argument goes out as a URL query parameter, including those of the POST
 * calls, which carry no body. Nothing is requested until a returned Observable is subscribed.
 */
package com.beldario.module.information.mvp.api;

import com.beldario.conmonbase.base.BaseResponseN;
import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.module.information.mvp.bean.FuCaiVideoBean;
import com.beldario.module.information.mvp.bean.GuessingListBean;
import com.beldario.module.information.mvp.bean.HotSearchTextBean;
import com.beldario.module.information.mvp.bean.LiveDeBean;
import com.beldario.module.information.mvp.bean.LiveRoomBean;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;
import com.beldario.module.information.mvp.bean.NewsInfoBean;
import com.beldario.module.information.mvp.bean.NewsInfoItemBean;
import com.beldario.module.information.mvp.bean.SearchContentBean;
import com.beldario.module.information.mvp.bean.SearchMoreBean;
import com.beldario.module.information.mvp.bean.TestBean;
import com.beldario.module.information.mvp.bean.VideoDetailBean;
import com.beldario.module.information.mvp.bean.VideoDetailListBean;
import com.beldario.module.information.mvp.bean.VideoItemBaen;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InformationApi {
    /**
     * The url_type value is added as a literal request header on each call.
     */
    @GET("lottery-service-video-index/information/getConfigList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<NewsInfoItemBean>> getInfoConfigList(@Query("cityId") String cityId);

    /**
     * Arguments are positional and three of the four are Strings, so swapping cityId, configId or
     * sortType at a call site compiles but sends the wrong values.
     */
    @GET("lottery-service-video-index/information/getInformationList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<NewsInfoBean>> getInformationList(@Query("cityId") String cityId, @Query("configId") String configId,
                                                      @Query("page") int page, @Query("sortType") String sortType);

    /**
     * Here id is an int and is always sent, unlike the String ids elsewhere, where Retrofit omits
     * a query parameter whose value is null.
     */
    @GET("lottery-service-video-index/videoAndLive/getVideo")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<VideoDetailBean>> getVideo(@Query("id") int id, @Query("token") String token);

    @GET("lottery-service-video-index/videoAndLive/lotteryList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<LotteryVideoBean>> getLotteryList(@Query("cityId") String cityId, @Query("page") int page);

    /**
     * Parameter order is page then cityId, the reverse of getLotteryList and getLiveList.
     */
    @GET("lottery-service-video-index/information/recommendList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<TestBean>> getRecommendList(@Query("page") int page, @Query("cityId") String cityId);

    @GET("lottery-service-video-index/videoAndLive/getConfigList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<VideoItemBaen>> getVideoConfigList(@Query("cityId") String cityId);

    @GET("lottery-service-video-index/videoAndLive/getLiveList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<LiveRoomBean>> getLiveList(@Query("cityId") String cityId, @Query("page") int page);

    /**
     * A POST whose id and token travel in the query string; the Object payload leaves the response
     * body untyped.
     */
    @POST("lottery-service-video-index/videoAndLive/liveShare")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> shareLive(@Query("id") String id, @Query("token") String token);

    @GET("lottery-service-video-index/videoAndLive/lotteryLive")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<LotteryVideoBean>> getLotteryLive(@Query("cityId") String cityId);

    @GET("lottery-service-video-index/videoAndLive/getLive")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<LiveDeBean>> getLive(@Query("id") String id, @Query("token") String token);

    /**
     * Four arguments with page third; cityId, liveId and token are all Strings, so their order
     * must match this signature.
     */
    @GET("lottery-service-video-index/videoAndLive/liveHistory")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<LiveDetailsBean>> getLiveHistory(@Query("cityId") String cityId, @Query("liveId") String liveId,
                                                     @Query("page") int page, @Query("token") String token);

    /**
     * The page-view recorders for lives, videos and newcomer videos share one shape and differ
     * only in path.
     */
    @POST("lottery-service-video-index/videoAndLive/livePageView")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> recordLivePageView(@Query("id") String id, @Query("token") String token);

    @POST("lottery-service-video-index/videoAndLive/videoPageView")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> recordVideoPageView(@Query("id") String id, @Query("token") String token);

    @POST("lottery-service-video-index/newComer/videoPageView")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> recordNewcomerPageView(@Query("id") String id, @Query("token") String token);

    /**
     * Token comes first here, before liveId and option, unlike most calls, which take the id
     * first.
     */
    @POST("lottery-service-video-index/liveQuiz/submit")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> submitQuizAnswer(@Query("token") String token, @Query("liveId") String liveId, @Query("option") String option);

    /**
     * Thumb-up calls mirror the page-view ones: one each for videos, newcomer videos and lives,
     * all taking id then token.
     */
    @POST("lottery-service-video-index/videoAndLive/videoThumbUp")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> thumbUpVideo(@Query("id") String id, @Query("token") String token);

    @POST("lottery-service-video-index/newComer/videoThumbUp")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> thumbUpNewcomerVideo(@Query("id") String id, @Query("token") String token);

    @POST("lottery-service-video-index/videoAndLive/liveThumbUp")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> thumbUpLive(@Query("id") String id, @Query("token") String token);

    /**
     * Quiz setup for a live takes liveId then token; getQuizRecord below needs only the token.
     */
    @GET("lottery-service-video-index/liveQuiz/quizInit")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<GuessingBean>> initLiveQuiz(@Query("liveId") String liveId, @Query("token") String token);


    @GET("lottery-service-video-index/liveQuiz/quizRecord")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<GuessingListBean>> getQuizRecord(@Query("token") String token);

    /**
     * Same parameter order as getInformationList, but on the video path.
     */
    @GET("lottery-service-video-index/videoAndLive/getVideoList")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<FuCaiVideoBean>> getVideoList(@Query("cityId") String cityId, @Query("configId") String configId, @Query("page") int page,
                                                  @Query("sortType") String sortType);

    /**
     * Unlike getVideoList, token sits second and configId last, with the int page between them.
     */
    @GET("lottery-service-video-index/videoAndLive/getVideoList_Video")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<VideoDetailListBean>> getVideoListWithToken(@Query("cityId") String cityId, @Query("token") String token, @Query("page") int page,
                                                                @Query("configId") String configId);

    /**
     * The newcomer list has no configId or sortType, only cityId, token and page.
     */
    @GET("lottery-service-video-index/newComer/getList_Token")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<VideoDetailListBean>> getNewcomerList(@Query("cityId") String cityId,
                                                          @Query("token") String token, @Query("page") int page);

    @GET("lottery-service-video-index/newComer/getVideo")
    @Headers({"url_type:weather"})
    Observable<BaseResponseN<VideoDetailBean>> getNewcomerVideo(@Query("id") int id, @Query("token") String token);

    /**
     * Search calls use the main group; title carries the search text.
     */
    @GET("lottery-service-index/search/informationSearch")
    @Headers({"url_type:main"})
    Observable<BaseResponseN<SearchContentBean>> searchInformation(@Query("token") String token, @Query("title") String title);

    /**
     * page is a String here, unlike the int pages elsewhere, and longitude and latitude are sent
     * as Strings too.
     */
    @GET("lottery-service-index/search/findMore")
    @Headers({"url_type:main"})
    Observable<BaseResponseN<SearchMoreBean>> findMore(@Query("token") String token, @Query("moduleType") String moduleType,
                                              @Query("title") String title, @Query("page") String page,
                                              @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("lottery-service-index/search/global_search")
    @Headers({"url_type:main"})
    Observable<BaseResponseN<SearchContentBean>> globalSearch(@Query("token") String token, @Query("title") String title,
                                                     @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Takes no arguments, so the request carries neither a token nor a city.
     */
    @GET("lottery-service-index/search/findGlobalHotWordList")
    @Headers({"url_type:main"})
    Observable<BaseResponseN<HotSearchTextBean>> getGlobalHotWords();


    @GET("lottery-service-index/search/findInformationHotWord")
    @Headers({"url_type:main"})
    Observable<BaseResponseN<HotSearchTextBean>> getInformationHotWords();

    /**
     * The strCell argument is sent under the query name token; seconds is a String, so the caller
     * formats the count.
     */
    @POST("lottery-service-video-index/integral/watchDuration")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> reportWatchDuration(@Query("token") String strCell, @Query("seconds") String seconds);

    /**
     * Share calls take id then token; the newcomer variant below differs only in path.
     */
    @POST("lottery-service-video-index/videoAndLive/videoShare")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> shareVideo(@Query("id") String id, @Query("token") String token);

    @POST("lottery-service-video-index/newComer/videoShare")
    @Headers("url_type:weather")
    Observable<BaseResponseN<Object>> shareNewcomerVideo(@Query("id") String id, @Query("token") String token);
}
