package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;
import com.umeng.commonsdk.UMConfigure;

/**
 * Sets up the analytics SDK that UmengAgentUtil reports page views and errors to.
 */
public class UmengTask extends Task {
    @Override
    public void run() {
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
