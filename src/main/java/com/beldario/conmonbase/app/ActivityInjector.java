package com.beldario.conmonbase.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the start screens (InitialActivtiy, Guide, Splash) that inject themselves; once the main
 * screen is up, init() closes the ones still open so that Back leaves the app from there.
 */
public class ActivityInjector {
    private static final ActivityInjector INSTANCE = new ActivityInjector();

    private final List<WeakReference<Activity>> mStartScreens = new ArrayList<>();

    public static ActivityInjector getInstance() {
        return INSTANCE;
    }

    public synchronized void inject(Activity activity) {
        mStartScreens.add(new WeakReference<>(activity));
    }

    public synchronized void init() {
        for (WeakReference<Activity> ref : mStartScreens) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mStartScreens.clear();
    }
}
