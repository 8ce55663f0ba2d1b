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

    /**
     * The one server setting: when the system property sdfc.server is set (for example
     * http://127.0.0.1:8080/), every base below, the web pages and the chat WebSocket point at
     * that server instead of the hosts written here. It is read once, when this class loads.
     */
    public static final String SERVER_PROPERTY = "sdfc.server";

    private static String server(String original) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return original;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    //首页
    public static String BASEURL_MAIN = server("https://service.example/");

    //登录
    public static String BASEURL_LOGIN = server("https://service.example/");

    //用户
    public static String BASEURL_USER = server("https://service.example/");
    //站内
    public static String BASEURL_SITE = server("https://service.example/");
    //游戏
    public static String BASEURL_GAME = server("https://service.example/");
    //视频
    public static String BASEURL_VIDEO = server("https://service.example/");
    //扫码
    public static String BASEURL_SCANCODE = server("https://service.example/");

    //内部接口
    public static String BASEURL_INTER = server("https://service.example/");

    /**
     * The base URL fields are not final, so they can be reassigned at runtime.
     */
    public static String BASEURL_WEB = server("http://assets.service.example/");


    //获取版本号最新
    public static final String VersionByNum = BaseApiUrl.BASEURL_MAIN + "lottery-service-index/version/versionAndroid";

    /** The chat server, sdfc.chat when set (a WebSocket server may listen apart from the API). */
    public static final String WEBSOCKET = System.getProperty("sdfc.chat",
            server("http://service.example/").replaceFirst("^http", "ws"))
            + "lottery-service-video-index/chatRoom/live/";



}
