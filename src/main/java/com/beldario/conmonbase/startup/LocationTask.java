package com.beldario.conmonbase.startup;

import android.text.TextUtils;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.launchstarter.task.Task;
import com.beldario.conmonbase.util.LocationUtil;

import java.util.Collections;
import java.util.List;

/**
 * Until a device fix is stored, the app works with the default city of goods.json.
 */
public class LocationTask extends Task {
    @Override
    public List<Class<? extends Task>> dependsOn() {
        return Collections.singletonList(ARouterMmkvTask.class);
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getCtyID())) {
            LocationUtil.savaLocationFial();
        }
    }
}
