/*
 * Reports whether the active network is connected.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.se.zhcw.init.SdkInit;

public class NetworkUtils2 {

    /**
     * Whether a network is connected, read through the context SdkInit.init keeps.
     */
    public static boolean isConnected() {
        Context context = SdkInit.getAppContext();
        // The answer is false, not an exception, when no context has been stored yet, or when the
        // system gives no connectivity service or no active network.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
