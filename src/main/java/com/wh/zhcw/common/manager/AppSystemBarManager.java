package com.wh.zhcw.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏与屏幕方向设置 (the wh SDK's counterpart of com.se.zhcw.common.manager.AppSystemBarManager).
 * Holds no per-activity state; every method takes the activity it works on.
 */
public class AppSystemBarManager {

    private static AppSystemBarManager instance;

    private AppSystemBarManager() {
    }

    public static synchronized AppSystemBarManager getInstance() {
        if (instance == null) {
            instance = new AppSystemBarManager();
        }
        return instance;
    }

    public void setPortraitOrientation(boolean portrait, Activity activity) {
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Only true has an effect; it must run before setContentView.
     */
    public void setFullScreen(boolean fullScreen, AppCompatActivity activity) {
        if (fullScreen) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Transparent status bar with a black mask of the given alpha; the view moves down by the bar's
     * height (its layout params must be margin params).
     */
    public void adjustViewForStatusBar(Activity activity, int alpha, View view) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View mask = new View(activity);
        mask.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        if (view != null) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = getStatusBarHeight(activity);
        }
    }

    /**
     * Paints the status bar in the colour darkened toward black by alpha (0 keeps it, 255 is black).
     */
    public void setStatusBarColor3(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        float percent = 1.0f - alpha / 255.0f;
        int r = (int) ((color >> 16 & 0xff) * percent + 0.5);
        int g = (int) ((color >> 8 & 0xff) * percent + 0.5);
        int b = (int) ((color & 0xff) * percent + 0.5);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(0xff000000 | r << 16 | g << 8 | b);
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
