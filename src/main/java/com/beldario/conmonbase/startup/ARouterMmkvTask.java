package com.beldario.conmonbase.startup;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.launchstarter.task.Task;
import com.tencent.mmkv.MMKV;

/**
 * Opens the key-value store behind SharedPreferencesUtil and loads the route tables.
 */
public class ARouterMmkvTask extends Task {
    @Override
    public void run() {
        MMKV.initialize(mContext);
        ARouter.init((Application) mContext);
    }
}
