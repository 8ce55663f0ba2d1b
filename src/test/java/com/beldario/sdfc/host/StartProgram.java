package com.beldario.sdfc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the start command (README): boots the application and the manifest's
 * launcher activity as Android would, lets the app's own timers and navigation run, and prints each
 * screen it reaches. It adds no behaviour of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    private static final int MAX_SCREENS = 12;
    private static final long WAIT_MILLIS = 8000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> shown = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Activity activity = launch(intent);
            if (activity == null) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
            shown.add(activity);
            intent = nextStart(shown);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("[start] no further screen without a person's input"
                + (toast != null ? "; last toast: " + toast : ""));
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + name + " is not in the build yet (README)");
            return null;
        }
    }

    /**
     * Runs the main looper on a moving clock until the app starts another activity. A permission
     * request is Android's own dialog: the host answers it as a person who allows it.
     */
    private static Intent nextStart(List<Activity> shown) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long waited = 0; waited < WAIT_MILLIS; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                answerAndroid(shown, next);
            } else if (next != null) {
                return next;
            }
            Thread.sleep(10); // ARouter resolves routes on its own thread pool
        }
        return null;
    }

    private static void answerAndroid(List<Activity> shown, Intent request) {
        for (Activity activity : shown) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && !answered.contains(asked)) {
                answered.add(asked);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                System.out.println("[start] permissions allowed: " + String.join(", ", asked.requestedPermissions));
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                return;
            }
        }
        System.out.println("[start] the app asks Android for " + request.getAction()
                + "; this host has no such screen");
    }

    private static final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        List<String> taps = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, taps);
        System.out.println("[screen] " + activity.getClass().getName());
        System.out.println("  texts: " + texts);
        System.out.println("  tappable: " + taps);
    }

    private static void collect(View view, List<String> texts, List<String> taps) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            try {
                taps.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                taps.add(String.valueOf(view.getId()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, taps);
            }
        }
    }
}
