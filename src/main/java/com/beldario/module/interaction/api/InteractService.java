/*
 * Declares the interaction module's HTTP endpoints as a Retrofit interface, with each call
 * returning an RxJava Observable of BaseResponseN around its payload type. Retrofit defers each
 * request until the Observable is subscribed, so building a call has no network effect by itself.
 * Each method carries a url_type header: listGames uses "main" and all the others use "inter". The
 * bean types here are the ones the view contracts receive, so a payload type has to change
 * together with its view callback.
 */
package com.beldario.module.interaction.api;

import com.beldario.conmonbase.base.BaseResponseN;
import com.beldario.module.interaction.bean.EventsListBean;
import com.beldario.module.interaction.bean.GameListBean;
import com.beldario.module.interaction.bean.HonorBean;
import com.beldario.module.interaction.bean.HonorSSQDropBean;
import com.beldario.module.interaction.bean.HotBallBean;
import com.beldario.module.interaction.bean.InteractHeadBean;
import com.beldario.module.interaction.bean.MyHonorSSQBean;
import com.beldario.module.interaction.bean.SSQRecordListBean;
import com.beldario.module.interaction.bean.UpperListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface InteractService {
    /**
     * This is a GET, so token, typeId and cityId travel in the query string, and Retrofit leaves
     * out any of them whose value is null.
     */
    @Headers({"url_type:inter"})
    @GET("lottery-service-mutual/interactive_config/type-list")
    Observable<BaseResponseN<List<EventsListBean.DataBean>>> listEventTypes(@Query("token") String token,
                                                                     @Query("typeId") String typeId,
                                                                     @Query("cityId") String cityId);

    /**
     * The payload is a list of head beans, while InteractHeadView.showHead accepts a single bean,
     * so the caller has to pick one element, and an empty list leaves nothing to show.
     */
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssq/configAll")
    Observable<BaseResponseN<List<InteractHeadBean.DataBean>>> getInteractConfig(@Field("token") String token,
                                                                         @Field("cityId") String cityId , @Field("id") String id);

    //获取个人荣誉信息
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/mySsq")
    Observable<BaseResponseN<MyHonorSSQBean.DataBeanX>> listMySsq(@Field("token") String token,
                                                         @Field("page") int page);


    //获取投注记录
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/list")
    Observable<BaseResponseN<List<SSQRecordListBean.DataBean>>> listRecords(@Field("token") String token,
                                                                   @Field("issue") String issue,
                                                                   @Field("page") int page,
                                                                   @Field("id") int id,
                                                                   @Field("cityId") String cityId);

    //获取历史荣誉
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/weekList")
    Observable<BaseResponseN<HonorBean.DataBeanX>> listWeek(@Field("token") String token,
                                                   @Field("weekId") String weekId,
                                                   @Field("id") int id,
                                                   @Field("page") int page,
                                                   @Field("cityId") String cityId);

    //获取历史荣誉-下拉框
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/ssqDropDown")
    Observable<BaseResponseN<List<HonorSSQDropBean.DataBean>>> listSsqDropDown(@Field("token") String token);

    //获取热门号码等数据
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/ball")
    Observable<BaseResponseN<HotBallBean.DataBean>> getBall(@Field("token") String token,
                                                   @Field("detailType") int detailType,
                                                   @Field("issue") String issue);


    //获取游戏列表
    @Headers({"url_type:main"})
    @GET("lottery-service-index/kjsj/game_list")
    Observable<BaseResponseN<List<GameListBean.DataBean>>> listGames();


    //点赞
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/ssqRecord/giveLike")
    Observable<BaseResponseN<Object>> giveLike(@Field("token") String token,
                                      @Field("recordId") String recordId);

    /**
     * The element type matches the lists accepted by UpperListView's showUpperList,
     * showRefreshedUpper and showMoreUpper.
     */
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/upTv/findUpTv")
    Observable<BaseResponseN<List<UpperListBean.DataBean>>> listUpTv(@Field("token") String token,
                                                            @Field("page") int page);

    /**
     * Only the token is sent, and the payload is typed Object, so callers get no typed fields from
     * this response.
     */
    @Headers({"url_type:inter"})
    @FormUrlEncoded
    @POST("lottery-service-mutual/upTv/findUpTvByUserId")
    Observable<BaseResponseN<Object>> getUpTvByUser(@Field("token") String token);

    /**
     * Images go as multipart parts while token and content stay in the query string, so a long
     * content string lengthens the URL. OkHttp refuses to build a multipart body with no parts, so
     * an empty img list fails before any request is sent.
     */
    @Headers({"url_type:inter"})
    @Multipart
    @POST("lottery-service-mutual/upTv/addUpTv")
    Observable<BaseResponseN<Object>> addUpTv(@Part List<MultipartBody.Part> img,
                                     @Query("token") String token,
                                     @Query("content") String content);
}
