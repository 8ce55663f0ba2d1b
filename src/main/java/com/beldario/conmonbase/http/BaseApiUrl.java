package com.beldario.conmonbase.http;

/**
 *
 * 基础Api  用于项目中统一接口地址
 *
 */

public class BaseApiUrl {

    /**
     * Header name used to pick one of the base URLs below.
     */
    public static String HEADER_KEY = "url_type";

    //首页
    public static String BASEURL_MAIN = "https://service.example/";

    //登录
    public static String BASEURL_LOGIN = "https://service.example/";

    //用户
    public static String BASEURL_USER = "https://service.example/";
    //站内
    public static String BASEURL_SITE = "https://service.example/";
    //游戏
    public static String BASEURL_GAME = "https://service.example/";
    //视频
    public static String BASEURL_VIDEO = "https://service.example/";
    //扫码
    public static String BASEURL_SCANCODE = "https://service.example/";

    //内部接口
    public static String BASEURL_INTER = "https://service.example/";

    /**
     * The base URL fields are not final, so they can be reassigned at runtime.
     */
    public static String BASEURL_WEB = "http://assets.service.example/";


    //获取版本号最新
    public static final String VersionByNum = BaseApiUrl.BASEURL_MAIN + "lottery-service-index/version/versionAndroid";

    public static final String WEBSOCKET = "ws://service.example/lottery-service-video-index/chatRoom/live/";



}
