/*
 * Adjusts an activity's window: orientation, full screen with the action bar hidden and notch
 * details logged, and the status bar. The bar is either made transparent under a black mask of the
 * caller's alpha, or given the caller's colour darkened by an alpha. On API 21 and above the
 * window draws the bar itself; on API 19 and 20 a plain StatusBarView as tall as the status bar is
 * added to the view tree and reused on later calls. Below 19 the status-bar methods change
 * nothing.
 */
package com.se.zhcw.common.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.se.notch.core.NotchScreen;
import com.se.notch.core.NotchScreenManager;
import com.se.zhcw.common.base.BaseActivity;

public class AppSystemBarManager {
    private static AppSystemBarManager instance=null;

    private AppSystemBarManager() {
    }

    /**
     * The instance is created lazily under the class lock; onDestory clears it so the next call
     * builds a fresh manager.
     */
    public static synchronized AppSystemBarManager getInstance() {
        if(instance==null) {
            instance = new AppSystemBarManager();
        }
        return instance;
    }

    public void onDestory() {instance=null;}

    public void setFullScreen(boolean isFullScreen, BaseActivity c){
        if(isFullScreen){
            enableFullScreen(c);
        }
    }

    public void setPortrait(boolean isPortrait, BaseActivity c){
        if(isPortrait){
            c.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            c.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The padding view must carry MarginLayoutParams; its top margin becomes the status bar height
     * so its content starts below the transparent bar.
     */
    public void setStatusBarTranslucent(Activity c, int statusBarAlpha, View paddingStatusBarView){
        if (Build.VERSION.SDK_INT < 19) return;
        setTransparentStatusBar(c);
        addStatusBarMask(c, statusBarAlpha);
        if(paddingStatusBarView!=null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) paddingStatusBarView.getLayoutParams();
            params.setMargins(0,this.getStatusBarHeight(c),0,0);
        }
    }

    /**
     * 透明状态栏
     * */
    private void setTransparentStatusBar(Activity c) {
        // On API 21 and above the layout flags let content draw under the bar while keeping insets
        // stable; on 19 and 20 only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= 21) {
            c.getWindow().setStatusBarColor(Color.TRANSPARENT);
            c.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            c.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void addStatusBarMask(Activity c, int statusBarAlpha) {
        ViewGroup contentView = (ViewGroup)c.findViewById(android.R.id.content);
        // A second child of the content frame is taken to be the mask from an earlier call and
        // only recoloured, so repeated calls do not stack masks. The mask is pure black, so the
        // alpha alone sets how dark the bar looks.
        if(contentView.getChildCount()>1) {
            contentView.getChildAt(1).setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        }else{
            contentView.addView(createStatusBarMask(c, statusBarAlpha));
        }
    }

    private StatusBarView createStatusBarMask(Activity activity, int alpha) {
        StatusBarView statusBarView = new StatusBarView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        return statusBarView;
    }

    public void setStatusBarColor2(Activity activity, int statusColor, int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Clearing the translucent flag lets setStatusBarColor take effect once the window
            // draws the system bar backgrounds.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(statusColor, alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 创建一个假的状态栏
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            int count = decorView.getChildCount();
            // Only the last child of the decor view is checked, so an earlier fake bar is
            // recoloured rather than duplicated as long as nothing was added after it.
            if (count > 0 && decorView.getChildAt(count-1) instanceof StatusBarView) {
                decorView.getChildAt(count-1).setBackgroundColor(blendColor(statusColor, alpha));
            } else {
                StatusBarView statusBarView = createStatusBarView(activity, statusColor, alpha);
                decorView.addView(statusBarView);
            }
            // 设置根布局的参数
            fitSystemWindows(activity);
        }
    }

    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
        // Looks the dimension up by name in the platform resources and returns its pixel size, or
        // -1 when the name is not found.
        return resourceId>0?context.getResources().getDimensionPixelSize(resourceId):-1;
    }

    private StatusBarView createStatusBarView(Activity activity, int color, int alpha) {
        // 绘制一个和状态栏一样高的矩形
        StatusBarView statusBarView = new StatusBarView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColor(color, alpha));
        return statusBarView;
    }

    @TargetApi(14)
    private void fitSystemWindows(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Expects setContentView to have run so the content frame has a first child; that root is
        // padded by the system window insets, leaving room for the fake bar.
        ViewGroup rootView = (ViewGroup) parent.getChildAt(0);
        rootView.setFitsSystemWindows(true);
        rootView.setClipToPadding(true);
    }

    public class StatusBarView extends View {
        public StatusBarView(Context context) {
            super(context);
        }
    }

    private int blendColor(int color, int alpha) {
        // 算出透明度的百分比
        float percent = 1.0f - alpha / 255.0f;
        int r = (int) ((color >> 16 & 0xff) * percent + 0.5);
        int g = (int) ((color >> 8 & 0xff) * percent + 0.5);
        int b = (int) ((color & 0xff) * percent + 0.5);
        // 结果颜色始终不透明
        return 0xff << 24 | r << 16 | g << 8 | b;
    }

    public void enableFullScreen(AppCompatActivity c) {
        // 设置全屏模式
        c.requestWindowFeature(Window.FEATURE_NO_TITLE);
        c.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();
        ActionBar actionBar = c.getSupportActionBar();
        if (null != actionBar) actionBar.hide();

        notchScreenManager.setup(c);
        // The callback only logs whether the screen has a notch and each notch rectangle; it does
        // not change the layout.
        notchScreenManager.getNotchInfo(c, new NotchScreen.NotchCallback() {
            @Override
            public void onNotchInfo(NotchScreen.NotchInfo notchInfo) {
                LogUtil.info("notchScreenManager", "Is this screen notch? " + notchInfo.hasNotch);
                if (notchInfo.hasNotch) {
                    for (Rect rect : notchInfo.notchRects) {
                        LogUtil.info("notchScreenManager", "notch screen Rect =  " + rect.toShortString());
                    }
                }
            }
        });

    }
}
