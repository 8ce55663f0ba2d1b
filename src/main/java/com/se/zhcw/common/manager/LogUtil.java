/*
 * Wraps android.util.Log at info, debug and error levels behind one static switch, isDebug, which
 * starts true; setDebug turns every level off or on, and a null message is logged as an empty
 * string.
 */
package com.se.zhcw.common.manager;

import android.util.Log;

public class LogUtil {

    private static int LOG_MAXLENGTH = 2000;

    //是否输出日志
    private static boolean isDebug = true;

    public static void setDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    public static void info(String tag, String msg) {
        if (isDebug) {
            //输出日志到控制台
            Log.i(tag, msg == null ? "" : msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isDebug) {
            //输出日志到控制台
            Log.d(tag, msg == null ? "" : msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isDebug) {
            //输出日志到控制台
            Log.e(tag, msg == null ? "" : msg);
        }
    }

}
