package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;
import com.beldario.conmonbase.util.UmengAgentUtil;

/**
 * Reports an uncaught exception through UmengAgentUtil, then lets the previous handler end the
 * process as before.
 */
public class CrashInitTask extends Task {
    @Override
    public void run() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            UmengAgentUtil.report(mContext, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
