/*
 * Holds the application context for the whole process and reads the device's ANDROID_ID again on
 * each call.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceInfo {

    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept and later contexts are ignored. A null context on that
     * first call throws NullPointerException in the constructor.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * The device's ANDROID_ID, or "" when the system gives none.
     */
    public String getDeviceID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
