/*
 * Keeps one process-wide stack of open activities, created lazily on the first getInstance call.
 * Pages are pushed as they open, taken out when they close, and finishCurrentActivity closes
 * whichever was pushed last.
 */
package com.wh.zhcw.common.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理容器: the college pages that are open, the last pushed on top.
 */
public class ActivityStack {

    /**
     * Volatile so that a thread which sees the non-null reference also sees the finished
     * constructor in the double-checked lock below.
     */
    private static volatile ActivityStack sInstance;
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStack.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStack();
                }
            }
        }
        return sInstance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭当前(栈顶)页面
     */
    public void finishCurrentActivity() {
        // On an empty stack nothing happens; otherwise the top page is taken off the stack before
        // it is finished.
        if (!activities.empty()) {
            Activity activity = activities.pop();
            activity.finish();
        }
    }
}
