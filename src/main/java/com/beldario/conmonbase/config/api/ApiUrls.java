/*
 * Builds each H5 address once, when the class initialises, by joining BASEURL_WEB, the h5/ segment
 * and a fixed page path.
 */
package com.beldario.conmonbase.config.api;

import com.beldario.conmonbase.http.BaseApiUrl;

/**
 * H5页面地址，都在BaseApiUrl.BASEURL_WEB之下，随sdfc.server设置一起切换。
 * 以"="结尾的地址由调用方接上id或关键字。
 */
public class ApiUrls {

    /**
     * The pieces are joined with no separator, so the result is a proper path only when
     * BASEURL_WEB ends with a slash. Example: a caller appends 42 to ARTICLE_DETAIL_URL and gets
     * information/article.html?id=42 under that base.
     */
    private static final String H5 = BaseApiUrl.BASEURL_WEB + "h5/";

    //资讯文章详情
    public static final String ARTICLE_DETAIL_URL = H5 + "information/article.html?id=";
    //新手上路文章
    public static final String NOVICE_ARTICLE_URL = H5 + "novice/article.html?id=";
    //政策法规文章
    public static final String POLICY_ARTICLE_URL = H5 + "policy/article.html?id=";
    //店铺详情
    public static final String SHOP_DETAIL_URL = H5 + "shop/detail.html?id=";
    //地图选点（按地址搜索）
    public static final String LOCATION_SEARCH_URL = H5 + "shop/location.html?address=";
    //视频、直播分享页
    public static final String SHARE_URL = H5 + "share/index.html?id=";
    //直播红包
    public static final String RED_PACKET_URL = H5 + "live/redpacket.html";
    //一体机绑定帮助
    public static final String BIND_HELP_URL = H5 + "help/bind.html";
    //帮助中心
    public static final String HELP_CENTER_URL = H5 + "help/index.html";
    //积分商城
    public static final String POINTS_MALL_URL = H5 + "mall/index.html";
    //生成海报
    public static final String GENERATE_POSTER_URL = H5 + "poster/index.html";
    //游戏：活动规则
    public static final String ACTIVITY_RULE_URL = H5 + "game/rule.html";
    //游戏：中奖名单
    public static final String WINNER_LIST_URL = H5 + "game/winners.html";
    //游戏：选号兑换
    public static final String SELECT_NUMBER_URL = H5 + "game/select.html";
}
