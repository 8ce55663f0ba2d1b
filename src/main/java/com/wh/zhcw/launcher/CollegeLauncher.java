/*
 * Starts an embedded college module and opens its web activity. init stores the application
 * context, fills AppConfig from today's date and the app version, and starts the Pelvador and Vss
 * SDKs after caching a Param read from the "set" preferences. launch records the calling activity
 * and sends a request with the cell number on a background thread. The result is passed to the
 * caller on the UI thread, and codes 0 and 100 then open ZhcwActivity with the url, cell, code,
 * station number and name.
 */
package com.wh.zhcw.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.uilibs.Param;
import com.wh.zhcw.common.base.AppConfig;
import com.wh.zhcw.common.network.HttpHelper;
import com.wh.zhcw.common.util.AppUtils;
import com.wh.zhcw.common.util.DateUtils;
import com.beldario.conmonbase.util.Logger;
import com.se.zhcw.init.SdkInit;

import pelvador.com.vss.VssSdk;

public class CollegeLauncher {

    /**
     * Null until init runs; configure and getParam dereference it.
     */
    private static Context appContext;
    /**
     * Set by launch and read by openCollegeActivity, so openCollegeActivity needs a prior launch.
     */
    private static Activity currentActivity;
    /**
     * Updated only for codes 0 and 100; any other code leaves the previous value.
     */
    public static int responseCode;

    /**
     * Order matters: appContext must be set before configure() and initPelvadorSdk(), which both read
     * it.
     */
    public synchronized static void init(@NonNull Application context) {
        appContext = context;
        SdkInit.init(context); // the se ToastUtil/SharedPrefUtil this SDK shares read its context
        configure();
        initStub();
        initPelvadorSdk();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Network work runs on a new thread, and the reply is moved to the activity's UI thread before
     * any callback or navigation.
     */
    public static void launch(final Activity activity, Bundle params, final InitCallback callback) {
        currentActivity = activity;
        final String cell = params.getString("cell");
        final String stationNo = params.getString("stationNo");
        final String name = params.getString("name");
        params.getString("type");
        final InitCallback listener = new InitCallback() {
            @Override
            public void zcInitListener(final int code, final String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The caller always gets the code with an empty message, before any
                        // activity is opened.
                        callback.zcInitListener(code, "");
                        if (0 == code) {
                            responseCode = code;
                            // On success the message may carry the page address; without "http" in
                            // it, the previously configured h5BaseUrl is used.
                            if (msg.contains("http")) {
                                AppConfig.h5BaseUrl = msg;
                            }
                            openCollegeActivity(AppConfig.h5BaseUrl, cell, responseCode,stationNo,name);
                        } else if (100 == code) {
                            responseCode = code;
                            openCollegeActivity(AppConfig.h5BaseUrl, cell, responseCode,stationNo,name);
                        }
                    }
                });

            }

        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpHelper.sendRequest(AppConfig.apiBaseUrl, cell, listener);
            }
        }).start();

    }


    /**
     * The activity is started by class-name string, so it must exist in currentActivity's package;
     * url is also stored back into AppConfig.h5BaseUrl.
     */
    public static void openCollegeActivity(String url, String cell, int code, String stationNo, String name) {
        Logger.logjxxline(109,url);
        AppConfig.h5BaseUrl = url;
        Intent intent = new Intent();
        intent.setClassName(currentActivity.getPackageName(), "com.wh.zhcw.collegesdk.ZhcwActivity");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("paramType", 0);
        bundle.putString("cell", cell);
        bundle.putInt("responseCode", code);
        bundle.putString("stationNo", stationNo);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
    }

    public static void configure() {
        AppConfig.appKeyPrefix = DateUtils.formatTodayCompact() + "_01";
        AppConfig.setEnvironment(4);
        // Holds the numeric version code converted to a string.
        AppConfig.versionName = "" + AppUtils.getVersionCode(appContext);
        AppConfig.packageName = "collegeSdk";
    }


    @SuppressLint("MissingPermission")
    public static void initStub() {

    }


    public static void initPelvadorSdk() {
        // Called only to fill the cached param before the SDKs start; the return value is ignored.
        getParam();
        PelvadorSDK.setLogEnable(true);
        PelvadorSDK.init(appContext, "YOUR_PELVADOR_APP_KEY", "YOUR_PELVADOR_SECRET_KEY"); // 初始化SDK
        // Runs after PelvadorSDK.init so getUserId() comes from the initialised SDK.
        VssSdk.getInstance().init(appContext, PelvadorSDK.getUserId());
    }

    public static Param param = null;

    /**
     * On the first call this reads "set" with defaults (pixel type 1, bitrate 500, frame rate 15,
     * buffer 6, empty strings); later calls return the same instance, so later preference changes
     * are not seen while param is non-null.
     */
    public static Param getParam() {
        if (param == null) {
            param = new Param();
            SharedPreferences spf = appContext.getSharedPreferences("set", Context.MODE_PRIVATE);
            param.broId = spf.getString("broid", "");
            param.broToken = spf.getString("brotoken", "");
            param.pixel_type = spf.getInt("pixeltype", 1);
            param.videoBitrate = spf.getInt("videobitrate", 500);
            param.videoFrameRate = spf.getInt("videoframerate", 15);
            param.watchId = spf.getString("watchid", "");
            param.key = spf.getString("key", "");
            param.bufferSecond = spf.getInt("buffersecond", 6);
        }
        return param;
    }

}
