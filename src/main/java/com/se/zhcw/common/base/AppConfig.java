/*
 * Holds app-wide settings as mutable static fields that other classes read and write directly,
 * with no synchronization. setEnvironment stores the chosen environment and derives isRelease,
 * serverUrl and webUrl from it.
 */
package com.se.zhcw.common.base;

import com.beldario.conmonbase.http.BaseApiUrl;

public class AppConfig {

    public static String appKey = "";         //应用程序key
    public static String userToken = "";
    /**
     * The two product ids are joined by a vertical bar in a single string.
     */
    public static String productIds="0003000001|0301006000";
    public static int environment;               // 运行环境配置 0 -- 内网，1 -- 外网调试， 2 -- 外网正式环境
    public static boolean isRelease;            // 是否为正式环境
    public static String deviceId = "";         //设备号
    public static String channelId = "";        //渠道号
    public static String platformCode ="U1";     // 平台代码
    public static String serverUrl = "";            // jsonfier地址
    public static String webUrl ="";
    public static int width;           // 屏幕宽度
    public static int height;          // 屏幕高度
    public static String packageName = "";       // 应用包名
    public static String versionName = "";       // 版本号

    public static void setEnvironment(int environment) {
        AppConfig.environment = environment;

        // Only 0, 1 and 2 are handled, and case 2 alone sets isRelease to true. Any other value
        // still updates environment but leaves isRelease and both URLs as they were.
        switch (environment) {
            case 0:
                isRelease = false;
                // The one server setting (sdfc.server) replaces the fixed address when it is set.
                serverUrl = System.getProperty(BaseApiUrl.SERVER_PROPERTY) == null ? "http://203.0.113.1:8099/j" : BaseApiUrl.BASEURL_MAIN + "j";
                webUrl="http://portal.example";
                break;
            case 1:
                isRelease = false;
                // For environments 1 and 2, both URLs are left empty.
                serverUrl="";
                webUrl="";
                break;
            case 2:
                isRelease = true;
                serverUrl="";
                webUrl="";
                break;
        }
    }
}
