/*
 * Reads the host app's versionCode through the package manager, and falls back to 0 when there is
 * no context or the package cannot be found.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppInfo {

    private AppInfo() {
    }

    /**
     * 宿主应用的版本号（versionCode），取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Returns null for a null context or on NameNotFoundException. The flags value 0 asks for no
     * extra sections of package info.
     */
    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
