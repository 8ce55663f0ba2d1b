/*
 * Holds SDK-wide static state: the application context, the last activity passed to startWithJson
 * and the shared LoginState session. init(Context) must run first, since init(), initConfig and
 * ZhcwActivity read the stored context or session. startWithJson posts a JSON body on a background
 * thread and hands the result to the caller's listener on the activity's UI thread.
 */
package com.se.zhcw.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.core.CoreInitializer;
import com.se.zhcw.common.manager.LogUtil;
import com.se.zhcw.common.manager.LoginState;
import com.se.zhcw.common.net.ApiClient;
import com.se.zhcw.common.util.AppInfo;
import com.se.zhcw.common.util.CacheFileUtil;

/**
 * sdk初始化
 */
public class SdkInit {
  private static Context appContext;//全局context
  private static Activity currentActivity;
  public static LoginState session = null;

  /**
   * 初始化SDK
   *
   * @param context 全局的上下文context
   */
  public static synchronized void init(@NonNull Context context) {
    // The application context is stored before initConfig, which reads it for the version code.
    appContext = context.getApplicationContext();
    initConfig();
    prepareSdk();
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static void init() {
    CacheFileUtil.initWebCacheDir(appContext);
    CoreInitializer.getInstance().init(appContext);
  }

  public static void startWithJson(Activity activity, Bundle zcParams, InitListener listener) {
    currentActivity=activity;
    // The body comes from the bundle's json key; a missing key gives null.
    String json=zcParams.getString("json");

    // Each call starts a new thread for the network request, so the caller's listener never runs
    // on that thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        ApiClient.postRawBody("13010120", json, new InitListener() {
          @Override
          public void zcInitListener(final int code, final String msg) {
            //需要做界面变化时，切回主线程再回调
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                listener.zcInitListener(code,msg);
              }
            });
          }
        });
      }
    }).start();

  }

  public static void initConfig() {
    // envIndex is fixed at 0, so only environment 0 is set and logging is left as it is; case 2
    // alone turns debug logging off.
    int envIndex =  0;
    switch (envIndex) {
      case 0:
        AppConfig.setEnvironment(0);
        break;
      case 1:
        AppConfig.setEnvironment(1);
        break;
      case 2:
        LogUtil.setDebug(false);
        AppConfig.setEnvironment(2);
        break;
      default:
    }

    // versionName holds the version code converted to a string.
    AppConfig.versionName = AppInfo.getVersionCode(appContext) + "";
    AppConfig.packageName ="Sdk";

    // ZhcwActivity reads this shared session in initData and onResume.
    session = LoginState.getInstance();
  }

  @SuppressLint("MissingPermission")
  public static void prepareSdk() {
  }
}
