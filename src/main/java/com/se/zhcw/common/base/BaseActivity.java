/*
 * Abstract base for the app's screens, fixing the order of setup that subclasses plug into.
 * onCreate registers the activity on the shared ActivityStack and runs initData2 before the system
 * bar calls and setContentView. It then applies the status bar, records the display size in
 * AppConfig, and finally calls initAfterCreate. onDestroy takes the activity off the stack again.
 * releaseResources tears down shared singletons and is separate from the activity lifecycle.
 */
package com.se.zhcw.common.base;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.se.zhcw.common.manager.ActivityStack;
import com.se.zhcw.common.manager.AppSystemBarManager;
import com.se.zhcw.common.service.ServiceHub;
import com.se.zhcw.common.util.ToastUtil;

/**
 * 基础activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String localClassName;
    public BaseActivity activity;
    private AppSystemBarManager systemBarManager;
    protected boolean statusBarDark = false;
    protected boolean statusBarVisible = true;
    /**
     * Not read anywhere in this class.
     */
    long clickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity sets the layout before the size is read, so subclasses see the AppConfig
        // width and height only from initAfterCreate onward.
        initActivity();

        Display d = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        AppConfig.width = point.x;
        AppConfig.height = point.y;
        initAfterCreate(savedInstanceState);
    }

    private void initActivity(){
        localClassName = getLocalClassName();
        activity =this;
        ActivityStack.getInstance().pushActivity(activity);

        // initData2 runs before the system bar manager reads statusBarVisible and statusBarDark. A
        // subclass must change those flags here for them to take effect.
        initData2();
        systemBarManager = AppSystemBarManager.getInstance();
        systemBarManager.setPortrait(statusBarVisible,this);
        systemBarManager.setFullScreen(statusBarDark,this);


        // The layout must exist before applyStatusBar, because a subclass's getStatusBarView may
        // look up a view in it.
        setContentView(getLayoutId());

        //统一设置状态栏
        applyStatusBar();
    }

    /**
     * apply procedure for status bar settings
     */
    public void applyStatusBar() {
        // A subclass that returns a view gets a translucent bar fitted to that view. The default
        // null falls back to a solid colour.
        if (getStatusBarView() != null) {
            systemBarManager.setStatusBarTranslucent(this, 0, getStatusBarView());
        } else {
            systemBarManager.setStatusBarColor2(this, Color.parseColor("#008577"), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back finishes the activity when exactly one fragment is on the back stack. With zero
            // or more than one entries, the default handling applies.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(activity);
    }

    /**
     * call this method when release all resources
     */
    public void releaseResources() {
        // All three targets are shared singletons, so calling this affects every screen, not just
        // this one.
        ToastUtil.onDestroy();
        ServiceHub.getInstance().onDestroy();
        AppSystemBarManager.getInstance().onDestory();
    }

    protected abstract void initAfterCreate(Bundle savedInstanceState);
    protected abstract void initData2();
    protected abstract int getLayoutId();

    /**
     * Subclasses override this to choose the translucent status bar path in applyStatusBar.
     */
    protected View getStatusBarView() {
        return null;
    }
}
