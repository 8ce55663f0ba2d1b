package com.beldario.conmonbase.launchstarter.task;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * One piece of start-up work. TaskDispatcher hands it the application context and runs it after
 * the tasks it depends on.
 */
public abstract class Task implements Runnable {

    protected Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public List<Class<? extends Task>> dependsOn() {
        return Collections.emptyList();
    }
}
