// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/** Unit conversion helpers. */
public class SmartUtil {
    /** Converts dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * density());
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
