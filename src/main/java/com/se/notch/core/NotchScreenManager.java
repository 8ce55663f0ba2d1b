/*
 * A single shared instance that lets an activity's window extend into the cutout and reports the
 * cutout rectangles through NotchCallback, using only DisplayCutout on API 28 and up.
 */
package com.se.notch.core;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 刘海屏适配（仅用系统 API 28+ 的 DisplayCutout，不含厂商私有接口）
 */
public class NotchScreenManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final NotchScreenManager instance = new NotchScreenManager();

    private NotchScreenManager() {
    }

    public static NotchScreenManager getInstance() {
        return instance;
    }

    /**
     * 允许内容延伸到刘海区域（API 28+），须在窗口显示前调用
     */
    public void setup(Activity activity) {
        // Below API 28 this call does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * 刘海信息在窗口附着后才能取得，故在 decor view 的下一次布局后回调（主线程）
     */
    public void getNotchInfo(Activity activity, final NotchScreen.NotchCallback callback) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                NotchScreen.NotchInfo info = new NotchScreen.NotchInfo();
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    // Insets are null when the decor view is not attached, which yields the
                    // no-notch result.
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null) {
                        info.notchRects.addAll(cutout.getBoundingRects());
                        // A cutout with no bounding rectangles still reports no notch.
                        info.hasNotch = !info.notchRects.isEmpty();
                    }
                }
                // The callback runs on every path, so below API 28 it gets hasNotch false and an
                // empty list.
                callback.onNotchInfo(info);
            }
        });
    }
}
