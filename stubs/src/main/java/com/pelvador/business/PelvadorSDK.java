// Stand-in for the live-lesson SDK's facade (com.pelvador.business.PelvadorSDK), a host service
// this machine lacks: only the members this app calls. Login keeps the user in memory (in the
// shared framework.PelvadorSDK instance) and answers on the main thread. initWatch asks the API root
// (VHAPI, which follows the one server setting) for the lesson a watch id names.
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.framework.VHAPI;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import com.pelvador.business.data.source.UserInfoDataSource;

public class PelvadorSDK {

    private static final String TAG = "PelvadorSDK";
    private static boolean logEnable;
    private static Context sContext;
    private static String sAppKey;
    private static UserInfo sUserInfo;

    private PelvadorSDK() {
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
        com.pelvador.logmanager.L.setEnable(enable);
    }

    public static void init(Context context, String appKey, String secretKey) {
        sContext = context == null ? null : context.getApplicationContext();
        sAppKey = appKey;
        com.pelvador.framework.PelvadorSDK.getInstance().init(sContext, appKey);
        if (logEnable) {
            Log.i(TAG, "init appKey=" + appKey);
        }
    }

    public static boolean isInit() {
        return sContext != null;
    }

    /** Keeps the account as the signed-in user; an empty account or password is refused (code -1). */
    public static void login(String account, String password, final UserInfoDataSource.UserInfoCallback callback) {
        final UserInfo info;
        final String error;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            info = null;
            error = "account or password is empty";
        } else {
            info = new UserInfo();
            info.user_id = account;
            info.account = account;
            info.nick_name = account;
            error = null;
            sUserInfo = info;
            com.pelvador.framework.PelvadorSDK.getInstance().mUserId = account;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    callback.onSuccess(info);
                } else {
                    callback.onError(-1, error);
                }
            }
        });
    }

    public interface WatchCallback {
        void onSuccess(WebinarInfo info);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * The lesson of watchId with the address to play: type WebinarInfo.LIVE for the live stream,
     * WebinarInfo.PLAYBACK for the replay. Errors: -1 network or data, else the server's code.
     */
    public static void initWatch(String watchId, int type, final WatchCallback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder("");
        fb.add("webinar_id", watchId == null ? "" : watchId);
        fb.add("type", String.valueOf(type));
        final Handler main = new Handler(Looper.getMainLooper());
        VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/webinar/info", fb.build())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject o = new JSONObject(body);
                            if (o.optInt("code") != 200) {
                                callback.onError(o.optInt("code"), o.optString("msg"));
                                return;
                            }
                            JSONObject d = o.getJSONObject("data");
                            WebinarInfo info = new WebinarInfo();
                            info.webinar_id = d.optString("webinar_id");
                            info.subject = d.optString("subject");
                            info.status = d.optInt("status");
                            info.cast_screen = d.optInt("cast_screen");
                            info.play_url = d.optString("play_url");
                            info.introduction = d.optString("introduction");
                            callback.onSuccess(info);
                        } catch (Exception e) {
                            callback.onError(-1, "数据异常");
                        }
                    }
                });
            }
        });
    }

    public static void logout() {
        sUserInfo = null;
        com.pelvador.framework.PelvadorSDK.getInstance().mUserId = "";
    }

    public static boolean isLogin() {
        return sUserInfo != null;
    }

    public static UserInfo getUserInfo() {
        return sUserInfo;
    }

    /** The signed-in user's id, or "" before login. */
    public static String getUserId() {
        return sUserInfo == null ? "" : sUserInfo.user_id;
    }
}
