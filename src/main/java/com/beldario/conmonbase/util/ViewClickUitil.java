package com.beldario.conmonbase.util;

import android.os.SystemClock;

/**
 * App-wide click gate shared by every caller.
 */
public class ViewClickUitil {
    private static final long MIN_DELAY_TIME = 1000;
    /** -1 until the first accepted click. */
    private static long lastClickTime = -1;

    /**
     * Despite the name, true means the click may go ahead: it is the first one, or at least 1000 ms
     * passed since the last accepted click. Dropped clicks do not restart the window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != -1 && now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
