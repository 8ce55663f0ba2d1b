/*
 * Reports whether the device has a connected network, using the application context kept by
 * CollegeLauncher.
 */
package com.wh.zhcw.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wh.zhcw.launcher.CollegeLauncher;

public class NetworkUtils {

    /**
     * Whether a network is connected, read through the context CollegeLauncher.init keeps.
     */
    public static boolean isConnected() {
        Context context = CollegeLauncher.getAppContext();
        // Before CollegeLauncher has stored a context there is nothing to query, so the answer is
        // false.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
