// Stand-in for the live-lesson SDK's logger (com.pelvador.logmanager.L): android.util.Log when enabled.
package com.pelvador.logmanager;

import android.util.Log;

public final class L {

    private static boolean enable = true;

    private L() {
    }

    public static void setEnable(boolean on) {
        enable = on;
    }

    public static void i(String tag, String msg) {
        if (enable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
