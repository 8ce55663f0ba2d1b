/*
 * Keeps one process-wide stack of BaseActivity screens: pushActivity adds on top, getTopActivity
 * returns the last pushed or null when empty, and the removal methods take a screen out of the
 * stack, finishing it first only when asked.
 */
package com.se.zhcw.common.manager;

import com.se.zhcw.common.base.BaseActivity;

import java.util.Stack;

/**
 * Activity管理容器
 */
public class ActivityStack {
    private static volatile ActivityStack sInstance;
    private volatile Stack<BaseActivity> activities;

    private ActivityStack() {
        activities = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if(sInstance == null) {
            sInstance = new ActivityStack();
        }
        return sInstance;
    }

    public void removeTopActivity() {
        removeActivity(getTopActivity());
    }

    public void removeActivity(BaseActivity activity) {
        finishAndRemove(activity, false);
    }

    /**
     * A null activity is ignored, so removeTopActivity on an empty stack does nothing; with finish
     * false the screen stays alive and is only dropped from the stack.
     */
    public void finishAndRemove(BaseActivity activity, boolean finish) {
        if(activity != null) {
            if(finish) {
                activity.finish();
            }
            activities.remove(activity);
        }
    }

    public BaseActivity getTopActivity() {
        if(!activities.empty()) {
            return activities.lastElement();
        }
        return null;
    }

    public void pushActivity(BaseActivity activity) {
        activities.add(activity);
    }
}
