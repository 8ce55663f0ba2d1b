package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the push service, whose notifications MyReceiver opens.
 */
public class JPushTask extends Task {
    @Override
    public void run() {
        JPushInterface.init(mContext);
    }
}
