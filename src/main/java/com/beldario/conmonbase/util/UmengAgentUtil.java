/*
 * Thin wrappers over Umeng's MobclickAgent for session timing, page tracking, error reports and
 * custom events. onResume and onPause are paired calls from an activity's lifecycle. onPageStart
 * and onPageEnd are paired calls that take the same page name so that durations can be measured.
 */
package com.beldario.conmonbase.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengAgentUtil {
    private static final boolean ENABLE = true;

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 打点 开始
     *
     * @param name
     */
    public static void onPageStart(String name) {
        MobclickAgent.onPageStart(name);

    }

    /**
     * 打点 结束
     *
     * @param name
     */
    public static void onPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
    }

    /**
     * 自定报错统计
     */
    public static void report(Context context, String info) {
        MobclickAgent.reportError(context, info);
    }

    public static void report(Context context, Throwable error) {
        MobclickAgent.reportError(context, error);
    }

    /**
     * 打点 无参数
     *
     * @param context
     * @param eventId
     */
    public static void onEvent(Context context, String eventId) {
        // Only this parameterless event is also written to the local log before it is sent.
        Logger.logLYS(eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 打点 有参数
     *
     * @param context
     * @param eventId
     */
    public static void onEvent(Context context, String eventId, HashMap<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * 打点 有参数和次数
     *
     * @param context
     * @param eventId
     * @param params
     * @param du
     */
    public static void onEventValue(Context context, String eventId, HashMap<String, String> params, int du) {
        // du is sent as the event's numeric value alongside the parameters.
        MobclickAgent.onEventValue(context, eventId, params, du);
    }
}
