package com.beldario.conmonbase.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Debounce keyed by view id: a click is "fast" when it hits the same id as the last accepted click
 * within the interval. A click on another id is always accepted and becomes the new reference.
 */
public class XClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;

    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        return isFastDoubleClick(v.getId(), intervalMillis);
    }

    /**
     * @return true to drop the click; false when it is accepted (its time and id are then kept)
     */
    public static boolean isFastDoubleClick(int viewId, long intervalMillis) {
        long time = SystemClock.uptimeMillis();
        if (viewId == mLastClickViewId && time - mLastClickTime < intervalMillis) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
