package com.beldario.conmonbase.util;

import android.content.Context;

import com.beldario.conmonbase.base.BaseApplication;

/**
 * Shared helpers of the common base.
 */
public class Utils {

    /** The application context; null before BaseApplication.onCreate. */
    public static Context getContext() {
        return BaseApplication.getApplication();
    }
}
