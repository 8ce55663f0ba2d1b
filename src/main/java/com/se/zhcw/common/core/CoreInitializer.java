package com.se.zhcw.common.core;

import android.content.Context;

import com.se.zhcw.common.util.StorageUtil;

/**
 * SDK内核初始化：保存应用上下文并准备存储根目录（StorageUtil.rootPath）。
 * SdkInit.init() calls it after SdkInit.init(Context); a null context (init(Context) not run yet)
 * is kept as null and only the storage root is prepared.
 */
public class CoreInitializer {
    private static CoreInitializer instance;
    private Context context;

    private CoreInitializer() {
    }

    public static synchronized CoreInitializer getInstance() {
        if (instance == null) {
            instance = new CoreInitializer();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        StorageUtil.getInstance();
    }

    public Context getContext() {
        return context;
    }
}
