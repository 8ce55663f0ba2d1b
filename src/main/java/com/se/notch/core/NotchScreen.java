/*
 * Defines the notch description passed to NotchCallback: a presence flag and the cutout
 * rectangles.
 */
package com.se.notch.core;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 刘海屏信息与回调
 */
public interface NotchScreen {

    /**
     * 刘海屏信息：hasNotch 为是否有刘海，notchRects 为刘海区域（屏幕坐标，无刘海时为空表）
     */
    class NotchInfo {
        public boolean hasNotch;
        /**
         * Starts as an empty list, never null.
         */
        public List<Rect> notchRects = new ArrayList<>();
    }

    interface NotchCallback {
        void onNotchInfo(NotchInfo notchInfo);
    }
}
