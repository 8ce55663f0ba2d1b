package com.beldario.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: let the main looper and the network threads run, and read what is on screen. */
final class Ui {
    private Ui() {
    }

    /**
     * The user already allowed location: MainActivity asks for it otherwise, and the manifest
     * declares only ACCESS_FINE_LOCATION of the location group.
     */
    static void locationAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper (100 ms of its clock per round) until the condition holds, up to 8 s. */
    static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        return false;
    }

    /** The next activity the app starts, from the screen or (ARouter without a context) the application. */
    static Intent nextStarted(Activity from) {
        Intent[] found = new Intent[1];
        until(() -> (found[0] = started(from)) != null);
        return found[0];
    }

    /** Drains activities started so far (e.g. by the screen's own start), so the next check sees only new ones. */
    static void nextStartedOrNull(Activity from) {
        while (startedNow(from) != null) {
            sleep();
        }
    }

    /** A started activity without letting clock time pass (after a short real-time wait). */
    static Intent startedNow(Activity from) {
        sleep();
        return started(from);
    }

    private static Intent started(Activity from) {
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every visible text below the view, joined by "|". */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    static <T> T await(Supplier<T> value) {
        Object[] v = new Object[1];
        until(() -> (v[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) v[0];
        return t;
    }

    /**
     * A tap as a person makes it. ButterKnife's click guard stays closed until the main looper runs
     * its re-enable post; a looper reset between tests can drop that post, so it is opened first.
     */
    static boolean click(View view) {
        try {
            java.lang.reflect.Field open = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return view.performClick();
    }

    /** Clicks the nearest clickable view around the first shown text equal to the given one. */
    static boolean tap(View root, String text) {
        View hit = find(root, text);
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return click(v);
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
