/*
 * Maps any request failure to an ApiException with a code and a readable message, logs it, and
 * shows the message as a toast.
 */
package com.beldario.conmonbase.http;

import android.util.Log;

import com.beldario.conmonbase.util.ToastUtils;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成带可读说明的ApiException，并提示给用户。
 */
public class ExceptionHandler {

    /** 网络不通 */
    public static final int NETWORK_ERROR = 1001;
    /** 连接超时 */
    public static final int TIMEOUT_ERROR = 1002;
    /** 服务器返回错误的HTTP状态 */
    public static final int HTTP_ERROR = 1003;
    /** 数据解析错误 */
    public static final int PARSE_ERROR = 1004;
    /** 其它错误 */
    public static final int UNKNOWN = 1000;

    private static final String TAG = "ExceptionHandler";

    /**
     * Private so the class is used only through its static method.
     */
    private ExceptionHandler() {
    }

    /**
     * An ApiException is passed back as it is; anything else is mapped to one of the codes above.
     * The mapped message is shown as a toast.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // An ApiException already holding a server code is still logged and toasted, but it is not
        // rewrapped.
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof SocketTimeoutException) {
            // This check must come first: SocketTimeoutException is an IOException, so under the
            // later IOException branch it would be reported as NETWORK_ERROR.
            ex = new ApiException(TIMEOUT_ERROR, "连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请检查您的网络");
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Example: an HTTP 502 response gives HTTP_ERROR with the text 服务器错误（HTTP 502），请稍后重试.
            ex = new ApiException(HTTP_ERROR, "服务器错误（HTTP " + code + "），请稍后重试");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            ex = new ApiException(NETWORK_ERROR, "网络异常，请检查您的网络");
        } else {
            // getMessage may be null, in which case the text ends in null.
            ex = new ApiException(UNKNOWN, "未知错误：" + e.getMessage());
        }
        Log.e(TAG, ex.getErrcode() + " " + ex.getErrmsg(), e);
        ToastUtils.show(ex.getErrmsg());
        // Returned so that callers can branch on getErrcode after the toast has been shown.
        return ex;
    }
}
