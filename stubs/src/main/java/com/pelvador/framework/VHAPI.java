// Stand-in for the live-lesson SDK's HTTP helper (com.pelvador.framework.VHAPI): one OkHttp client,
// the form every API call starts from, and POST requests below the API root. The root follows the
// one server setting (system property sdfc.server), so no outside host is called.
package com.pelvador.framework;

import com.pelvador.logmanager.L;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VHAPI {

    private static final String TAG = "VHAPI";
    /** Where the SDK's API would live when sdfc.server is not set (a placeholder, never reached in tests). */
    private static final String DEFAULT_ROOT = "https://api.pelvador.example/";
    private static OkHttpClient sClient;

    /** The API root, ending in "/". */
    public static String getBaseUrl() {
        String server = System.getProperty("sdfc.server");
        if (server == null || server.isEmpty()) {
            return DEFAULT_ROOT;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /** app_key, the caller's access token and the signed-in user (third_party_user_id). */
    public static FormBody.Builder getBaseBuilder(String token) {
        PelvadorSDK sdk = PelvadorSDK.getInstance();
        FormBody.Builder fb = new FormBody.Builder();
        fb.add("app_key", sdk.getAppKey());
        fb.add("access_token", token == null ? "" : token);
        fb.add("third_party_user_id", sdk.mUserId == null ? "" : sdk.mUserId);
        return fb;
    }

    /** POST of body to path below the API root. */
    public static Request getRequest(String path, RequestBody body) {
        return new Request.Builder().url(getBaseUrl() + path).post(body).build();
    }

    /** Logs the outcome and discards the body. */
    public static class DefaultCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            L.e(TAG, call.request().url() + " " + e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = response.body() == null ? "" : response.body().string();
            L.i(TAG, call.request().url() + " " + body);
        }
    }
}
