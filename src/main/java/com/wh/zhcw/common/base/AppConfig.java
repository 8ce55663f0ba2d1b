/*
 * Holds the app's global settings as mutable static fields: server base addresses, request paths,
 * a key prefix and version data. setEnvironment picks values by an environment index, and server()
 * lets a system property replace the local and test-server addresses, adding a trailing slash. The
 * rest of the app reads these static fields directly.
 */
package com.wh.zhcw.common.base;

public class AppConfig
{
    public static boolean isProdEnv = false;

    public static int envIndex;
    public static String apiBaseUrl = "";
    public static String h5BaseUrl = "";
    public static String appKeyPrefix = "";

    public static String checkUserPath = "beforeLogin/appCheckUser";
    public static String regYnPath = "beforeLogin/regYn";
    public static String h5LoginUrlPath = "beforeLogin/h5LoginUrl";

    /**
     * The page root that the web container pings before it loads a page.
     */
    public static String PING_URL = server("http://203.0.113.10:8080/") + "h5/";

    /**
     * A fixed address, or the app's one server setting (system property
     * BaseApiUrl.SERVER_PROPERTY) when it is set.
     */
    private static String server(String original) {
        String server = System.getProperty(com.beldario.conmonbase.http.BaseApiUrl.SERVER_PROPERTY);
        // A missing or empty property keeps the default address the caller passed in.
        if (server == null || server.isEmpty()) {
            return original;
        }
        // Adds a trailing slash so request paths can be appended: a property ending in "9000" gets
        // "/" added, while one already ending in "/" is returned unchanged.
        return server.endsWith("/") ? server : server + "/";
    }

    /**
    * 版本信息
    */
    public static String VERSION = "0301001003";

    /**
     * 包信息
     */
    public static String packageName = "";

    /**
     * 版本名
     */
    public static String versionName = "";

    /**
     * 设置环境参数
     * 下标 0：代表本地
     * 下标 1：代表测试服务器
     * 下标 2：代表生产服务器
     * 下标 3、4：代表测试服务器
     * @param envIndex 环境下标
     */
    public static void setEnvironment(int envIndex)
    {
        // The index is stored even when no case matches; an index outside 0 to 4 changes nothing
        // else.
        AppConfig.envIndex = envIndex;

        switch (envIndex)
        {
            case 0:
                AppConfig.isProdEnv = false;

                // This prepends to the current prefix instead of replacing it, so versionName must
                // be set first, and repeated calls stack up: with versionName "3.1" and an empty
                // prefix, one call gives "kf3.1_" and a second gives "kf3.1_kf3.1_".
                AppConfig.appKeyPrefix = "kf" + AppConfig.versionName + "_" + AppConfig.appKeyPrefix;

                AppConfig.apiBaseUrl = server("http://192.168.70.140:8080/");
                AppConfig.h5BaseUrl = AppConfig.apiBaseUrl + "h5/";
                break;
            case 1:
                AppConfig.isProdEnv = false;

                AppConfig.appKeyPrefix = "cs" + AppConfig.versionName + "_" + AppConfig.appKeyPrefix;

                AppConfig.apiBaseUrl = "http://test.example/";
                AppConfig.h5BaseUrl = AppConfig.apiBaseUrl + "h5/";
                break;
            case 2:
                AppConfig.isProdEnv = true;

                AppConfig.appKeyPrefix = "";

                AppConfig.apiBaseUrl = "http://prod.example/";
                AppConfig.h5BaseUrl = "http://prod.example/h5/";
                break;
            // Indices 3 and 4 only reset the addresses; isProdEnv and appKeyPrefix keep their
            // current values.
            case 3:
            case 4:
                AppConfig.apiBaseUrl = server("http://203.0.113.10:8080/");
                AppConfig.h5BaseUrl = AppConfig.apiBaseUrl + "h5/";
                break;
        }
    }
}
