/*
 * Base class for the app's screens. On creation it registers the activity in ActivityStack, lets
 * the subclass run initViews, applies the status-bar settings, inflates getLayoutId and then calls
 * initPage; on destruction it unregisters the activity. Subclasses provide the three abstract
 * hooks, and may return a title bar view so the status bar is fitted around it instead of being
 * colored.
 */
package com.wh.zhcw.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.wh.zhcw.common.manager.ActivityStack;
import com.wh.zhcw.common.manager.AppSystemBarManager;

public abstract class BaseActivity extends AppCompatActivity
{
    public BaseActivity currentActivity;

    public String activityName;

    private AppSystemBarManager systemBarManager;

    protected boolean lightStatusIcons = false;

    protected boolean transparentStatus = true;

    long lastBackTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initActivity();
        initPage(savedInstanceState);
    }

    private void initActivity()
    {
        activityName = this.getLocalClassName();
        currentActivity = this;

        ActivityStack.getInstance().pushActivity(currentActivity);

        // This runs before the status-bar calls and before setContentView, so a subclass can still
        // change transparentStatus or lightStatusIcons here, but the layout's views do not exist
        // yet.
        initViews();

        systemBarManager = AppSystemBarManager.getInstance();
        systemBarManager.setPortraitOrientation(transparentStatus, this);
        systemBarManager.setFullScreen(lightStatusIcons, this);
        setContentView(getLayoutId());

        applySystemBarColor();
    }

    public void applySystemBarColor()
    {
        // With no title bar, the status bar gets a fixed red color instead.
        if (getTitleBar() != null)
        {
            systemBarManager.adjustViewForStatusBar(this, 0, getTitleBar());
        } else
        {
            systemBarManager.setStatusBarColor3(this, Color.parseColor("#ff3333"), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is KEYCODE_BACK. When exactly one fragment is on the back stack, the activity
        // finishes and consumes the key instead of popping to an empty container.
        if (4 == keyCode && getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the same instance that initActivity pushed.
        ActivityStack.getInstance().removeActivity(currentActivity);
    }

    protected abstract void initPage(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected View getTitleBar()
    {
        return null;
    }

}
