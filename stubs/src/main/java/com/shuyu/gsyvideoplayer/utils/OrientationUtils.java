// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape: on the fullscreen button (resolveByClick) and,
 * while enabled, when the device is turned.
 */
public class OrientationUtils {

    private final Activity mActivity;
    private OrientationEventListener mOrientationListener;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mOrientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int angle) {
                followDevice(angle);
            }
        };
        mOrientationListener.enable();
    }

    private void followDevice(int angle) {
        if (!mEnable || angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (mRotateWithSystem && Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return;
        }
        if (angle < 30 || angle > 330) {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ((angle > 60 && angle < 120) || (angle > 240 && angle < 300)) {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setScreenType(int type) {
        if (mScreenType == type) {
            return;
        }
        mScreenType = type;
        mActivity.setRequestedOrientation(type);
    }

    /** The fullscreen button: portrait goes to landscape and back. */
    public void resolveByClick() {
        setScreenType(mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns how long (ms) the caller may wait for the turn, 0 if none. */
    public int backToProtVideo() {
        if (mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return 0;
        }
        setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or SCREEN_ORIENTATION_LANDSCAPE. */
    public int getScreenType() {
        return mScreenType;
    }

    /** Whether turning the device turns the screen. */
    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /** Stops listening to device turns for good; called when the screen is destroyed. */
    public void releaseListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /** Whether the system's auto-rotate setting has to be on for device turns to count. */
    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }
}
