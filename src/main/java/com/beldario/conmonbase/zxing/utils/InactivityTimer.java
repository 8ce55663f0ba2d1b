/*
 * Keeps one delayed finish of the activity queued on the main looper. The constructor, onActivity
 * and onResume restart the countdown, while onPause and shutdown cancel it.
 */
package com.beldario.conmonbase.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页面长时间（5 分钟）没有扫到东西时关闭页面，以免一直开着相机和屏幕耗电。
 */
public class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /**
     * 有动静（例如扫到了码），重新开始计时。
     */
    public void onActivity() {
        // Removing first keeps a single pending finish; without it, each call would add another.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
