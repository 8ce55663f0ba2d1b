/*
 * Wraps android.util.Log so that tags and messages can be any object, with every call gated by the
 * single SHOW_LOG switch. Each method turns the tag into text with convertStringTag and the
 * message with convertStringMsg, then forwards both to the matching Log level; the named helpers
 * at the end use fixed tags.
 */
package com.beldario.conmonbase.util;

import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Logger使用的是android.util.Log日志打印，传入的TAG ，MSG请使用toString（）或者转换为字符串
 * 若要信息加强全局控制，使用{@code SHOW_LOG}表示
 */
public class Logger {
    //设置是否加强打印LOG
    private static boolean SHOW_LOG = true;

    public static void i(@Nullable Object tag, @Nullable Object msg) {
        if (SHOW_LOG) Log.i(convertStringTag(tag), convertStringMsg(msg));
    }

    public static void i(@Nullable Object msg) {
        if (SHOW_LOG) Log.i(convertStringTag("AppLog"), convertStringMsg(msg));
    }

    public static void e(Object tag, Object msg, Throwable tr) {
        if (SHOW_LOG) Log.e(convertStringTag(tag), convertStringMsg(msg), tr);
    }

    public static void e(Object tag, Object msg) {
        if (SHOW_LOG) Log.e(convertStringTag(tag), convertStringMsg(msg));
    }


    public static void d(Object tag, Object msg) {
        if (SHOW_LOG) Log.d(convertStringTag(tag), convertStringMsg(msg));
    }


    public static void w(Object tag, Object msg) {
        if (SHOW_LOG) Log.w(convertStringTag(tag), convertStringMsg(msg));
    }

    /**
     * 转换TAG的标志
     */
    private static String convertStringTag(Object tag) {
        // Null becomes "AppLog", a String is used as given, a Class gives its simple name, and any
        // other object gives the simple name of its own class, so passing an activity instance
        // logs under that activity's class name.
        String tag1;
        if(null == tag ){
            tag1 = "AppLog";
        }else if (tag instanceof String) {
            tag1 = (String) tag;
        } else if (tag instanceof Class) {
            Class result = (Class) tag;
            tag1 = result.getSimpleName();
        } else {
            tag1 = tag.getClass().getSimpleName();
        }

        return tag1;
    }

    /**
     * 转换msg
     */
    private static String convertStringMsg(Object msg) {
        // Null is logged as the text "nullMsg"; anything else goes through toString.
        if (msg == null)
            return "nullMsg";
        else
            return msg.toString();
    }

    public static void logLYS(String msg){
        if (SHOW_LOG) Log.i(convertStringTag("LocLog"), convertStringMsg(msg));
    }public static void logjxx(String msg){
        if (SHOW_LOG) Log.i(convertStringTag("DevLog"), convertStringMsg(msg));
    }
    public static void logjxxline(int i ,String msg){
        // Logs at error level with the number folded into the tag; for example, i = 3 gives the
        // tag "DevLog>>3".
        if (SHOW_LOG) Log.e(convertStringTag("DevLog>>" + i), convertStringMsg(msg));
    }
}
