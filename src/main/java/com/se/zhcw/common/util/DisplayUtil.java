/*
 * Converts dp to pixels from the app's display density, and decides once per process whether the
 * screen is unusually elongated. Each instance stores densityDpi and derives a scale from it;
 * isLongScreen caches its answer in static flags.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.se.zhcw.init.SdkInit;

public class DisplayUtil {
    private float density = 0.0F;
    private float scale = 0.0F;
    private DisplayMetrics displayMetrics;

    public DisplayUtil(Context context) {
        this.displayMetrics = new DisplayMetrics();
        this.displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        this.setDensity((float) this.displayMetrics.densityDpi);
        // density holds densityDpi, so at 480 dpi scale is 3.0 and dip2px(10) gives (int)(30 +
        // 0.5) = 30; adding 0.5 rounds to the nearest integer for positive values.
        this.scale = this.getDensity() / 160.0F;
    }

    public DisplayUtil() {
        this(SdkInit.getAppContext());
    }

    public float getDensity() {
        return this.density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public int dip2px(float dpValue) {
        return (int) (dpValue * this.scale + 0.5F);
    }

    public String toString() {
        return this.displayMetrics.densityDpi + " dmDensityDpi:" + this.density;
    }

    private static volatile boolean checked = false;
    private static volatile boolean longScreen = false;

    public static boolean isLongScreen(Context context) {
        if (checked) {
            return longScreen;
        }

        // checked is set before the measurement, so the first result is returned for every later
        // call, including false below API 21 or when there is no WindowManager.
        checked = true;
        longScreen = false;

        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float minWidth;
            float maxWidth;
            if (point.x < point.y) {
                minWidth = point.x;
                maxWidth = point.y;
            } else {
                minWidth = point.y;
                maxWidth = point.x;
            }

            // The ratio of the long side to the short side ignores orientation: 1080x2160 gives
            // 2.0 and counts as long, while 1080x1920 gives about 1.78 and does not.
            if (maxWidth / minWidth >= 1.97f) {
                longScreen = true;
            }
        }
        return longScreen;
    }

}
