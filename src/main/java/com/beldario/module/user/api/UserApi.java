package com.beldario.module.user.api;

import com.beldario.conmonbase.base.BaseResponseN;
import com.beldario.module.user.bean.AllOneMangBean;
import com.beldario.module.user.bean.CertificationBean;
import com.beldario.module.user.bean.CertificationRealBean;
import com.beldario.module.user.bean.CollectionBean;
import com.beldario.module.user.bean.MyAsOwnersBean;
import com.beldario.module.user.bean.MyFriendsListBean;
import com.beldario.module.user.bean.MyShopsBean;
import com.beldario.module.user.bean.OrderBean;
import com.beldario.module.user.bean.PersonalBean;
import com.beldario.module.user.bean.PrizeListBean;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.bean.UserAccoutTypeBean;
import com.beldario.module.user.bean.WechatBean;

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

/**
 * 用户后台服务器二级界面Api
 */

public interface UserApi {

    /**
     * 获取验证短信
     *
     * @param phone 手机号
     */
    @POST("lottery-service-user/smscode/send-smscode-novalidate")
    Observable<BaseResponseN<Object>> sendSmsCode(@Query("phone") String phone,
                                         @Query("type") String type);


    /*** 授权登录 */
    @Headers("url_type:login")
    @POST("lottery-service-user/user-wechat/auth-wechat")
    Observable<BaseResponseN<WechatBean>> authWechat(@Query("wechatCode") String wechatCode,
                                            @Query("token") String token);


    /**
     * 更新微信用户信息
     */
    @Headers("url_type:login")
    @POST("lottery-service-user/user-wechat/update-wechat-userinfo")
    Observable<BaseResponseN<WechatBean>> updateWechatUserInfo(@Query("wechatCode") String userInfo,
                                                      @Query("token") String token);


    /**
     * 绑定一体机
     *
     * @param token 用户token
     * @param mac   mac地址
     */
    @FormUrlEncoded
    @POST("lottery-service-lbs/lbs/mac_binding")
    @Headers("url_type:site")
    Observable<BaseResponseN<Object>> bindMac(@Field("token") String token,
                                     @Field("mac") String mac);

    /**
     * 解绑mac
     *
     * @param token 用户token
     * @param mac   mac地址
     */
    @FormUrlEncoded
    @POST("lottery-service-lbs/lbs/mac_unbind")
    @Headers("url_type:site")
    Observable<BaseResponseN<Object>> unbindMac(@Field("token") String token,
                                       @Field("mac") String mac);

    /**
     * 添加地址
     *
     * @param token       token
     * @param userId      id
     * @param userName    姓名
     * @param userPhone   手机
     * @param userAddress 地址
     */
    @FormUrlEncoded
    @POST("lottery-service-account/user-address/add-address")
    @Headers("url_type:user")
    Observable<Object> addAddress(@Field("token") String token,
                         @Field("userName") String userName,
                         @Field("userPhone") String userPhone,
                         @Field("userAddress") String userAddress,
                         @Field("id") String userId,
                         @Field("state") String state);

    /**
     * 删除地址
     *
     * @param token     token
     * @param addressId id
     */
    @FormUrlEncoded
    @POST("lottery-service-account/user-address/delete-address")
    @Headers("url_type:user")
    Observable<Object> deleteAddress(@Field("token") String token,
                            @Field("id") String addressId);

    /**
     * 获取实名认证token
     */
    @FormUrlEncoded
    @Headers("url_type:login")
    @POST("lottery-service-user/realname/get-realname-token")
    Observable<BaseResponseN<CertificationRealBean.DataBean>> getRealnameToken(@Field("token") String token);

    /**
     * 获取用户所有地址列表
     */
    @FormUrlEncoded
    @Headers("url_type:user")
    @POST("lottery-service-account/user-address/get-address-user")
    Observable<BaseResponseN<List<ShippingAddresBean.DataBean>>> getAddressList(@Field("token") String token);

    /**
     * 获取添加加盟主页面信息
     */
    @FormUrlEncoded
    @Headers("url_type:login")
    @POST("lottery-service-lbs/lbs/add_owner_page")
    Observable<BaseResponseN<MyAsOwnersBean.DataBean>> getAddOwnerPage(@Field("token") String token);


    /**
     * 修改个人信息
     *
     * @param parts 数据
     */
    @Multipart
    @Headers("url_type:login")
    @POST("lottery-service-user/user/update-userinfo")
    Observable<BaseResponseN<PersonalBean.DataBean>> updateUserInfo(@Query("token") String token,
                                                           @Part MultipartBody.Part parts);


    /**
     * 修改性别
     */
    @FormUrlEncoded
    @Headers("url_type:login")
    @POST("lottery-service-user/user/update-userinfo")
    Observable<BaseResponseN<PersonalBean.DataBean>> updateSex(@Field("token") String token,
                                                      @Field("sex") String sex);

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @Headers("url_type:login")
    @POST("lottery-service-user/user/update-userinfo")
    Observable<BaseResponseN<PersonalBean.DataBean>> updateNickname(@Field("token") String token,
                                                           @Field("nickname") String nickname);

    /*** 修改或者更换手机号 */
    @POST("lottery-service-user/user/change-phone")
    Observable<BaseResponseN<Object>> changePhone(@Query("token") String token,
                                         @Query("phone") String phone,
                                         @Query("code") String code,
                                         @Query("type") String type);

    /**
     * 获取资产账户类型数据
     *
     * @param token token
     */
    @Headers("url_type:user")
    @GET("lottery-service-account/account-common/get-account-type")
    Observable<BaseResponseN<List<UserAccoutTypeBean>>> getAccountType(@Query("token") String token);


    /**
     * 获取用户具体账户信息数据
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/account-common/get-account-details")
    Observable<BaseResponseN<List<UserAccoutDetailsBean>>> getAccountDetails(@Query("token") String token,
                                                                    @Query("accountType") String type);

    /**
     * 红包提现
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/redpacket/withdrawal-redpacket")
    Observable<BaseResponseN<Object>> withdrawRedpacket(@Query("token") String token,
                                               @Query("cityId") String cityId);
    /**
     * 京东卡提现
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/jdecard/withdrawal-jdecard")
    Observable<BaseResponseN<Object>> withdrawJdecard(@Query("token") String token,
                                               @Query("cityId") String cityId);

    /**
     * 获取我的优惠券
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/coupon-owner/get-owner-coupon")
    Observable<BaseResponseN<CollectionBean>> getOwnerCoupon(@Query("token") String token);

    /**
     * 使用优惠券
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/coupon/pay-coupon")
    Observable<BaseResponseN<String>> payCoupon(@Query("token") String token,
                                       @Query("detailId") String couponId);


    /**
     * 获取福自数据列表
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/fuzi/get-fuzi-prize")
    Observable<BaseResponseN<PrizeListBean>> getFuziPrize(@Query("token") String token,
                                                 @Query("cityId") String cityId);

    /**
     * 兑换福自奖品
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/fuzi/exchange-prize")
    Observable<BaseResponseN<Object>> exchangePrize(@Query("token") String token,
                                           @Query("cityId") String cityId,
                                           @Query("prizeId") String fuId,
                                           @Query("count") String count);

    /**
     * 提交订单 领取实物
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/physical/receive-physical")
    Observable<BaseResponseN<Object>> receivePhysical(@Query("token") String token,
                                             @Query("cityId") String cityId,
                                             @Query("physicals") String orderId,
                                             @Query("addressId") String addressId);

    /**
     * 更新站点信息
     */
    @Multipart
    @Headers("url_type:site")
    @POST("lottery-service-lbs/lbs/update_site_info")
    Observable<BaseResponseN<Object>> updateSiteInfo(@Part List<MultipartBody.Part> parts);

    /**
     * 获取订单详情
     */
    @Headers("url_type:user")
    @POST("lottery-service-account/physical/get-order-detail")
    Observable<BaseResponseN<OrderBean>> getOrderDetail(@Query("token") String token,
                                               @Query("orderId") String orderId);


    /*** 解绑我的小店铺 */
    @FormUrlEncoded
    @Headers("url_type:site")
    @POST("lottery-service-lbs/lbs/site_unbind")
    Observable<BaseResponseN<Object>> unbindSite(@Field("token") String token);

    /*** 获取已绑定的小店铺 */
    @FormUrlEncoded
    @Headers("url_type:site")
    @POST("lottery-service-lbs/lbs/find_site_info")
    Observable<BaseResponseN<MyShopsBean.DataBean>> findSiteInfo(@Field("token") String token);


    /**
     * 获取一体机mac信息
     */
    @FormUrlEncoded
    @Headers("url_type:site")
    @POST("lottery-service-lbs/lbs/mac_init")
    Observable<BaseResponseN<AllOneMangBean.DataBean>> initMac(@Field("token") String token);

    /**
     * 添加加盟主
     * */
    @Headers("url_type:login")
    @Multipart
    @POST("lottery-service-lbs/lbs/add_owner")
    Observable<Object> addOwner(@Part List<MultipartBody.Part> parts);

    /**
     * 上传实名认证图片
     *
     * @param token   token
     */
    @Headers("url_type:login")
    @Multipart
    @POST("lottery-service-user/realname/upload-realname-img")
    Observable<BaseResponseN<CertificationBean.DataBean>> uploadRealnameImg(
        @Part MultipartBody.Part faceImg, @Part MultipartBody.Part backImg,
        @Query("token") String token);


    /**
     * 获取推广列表
     */
    @Headers("url_type:user")
    @POST("/lottery-service-user/user/get-promote")
    Observable<BaseResponseN<MyFriendsListBean>> getPromote(@Query("token") String token,
                                                   @Query("page") int page);
}
