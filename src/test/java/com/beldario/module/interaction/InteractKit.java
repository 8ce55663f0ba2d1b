package com.beldario.module.interaction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.sdfc.host.StartApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test plumbing for the interaction screens: sign-in, waiting on the app's threads, reading screens. */
final class InteractKit {
    private InteractKit() {
    }

    /**
     * Signs the seed user with this token in, as the login screen leaves it. Also moves the app's
     * click debounce (XClickUtil, static) off any id an earlier test's clock left it on.
     */
    static void signIn(String token) {
        SharedPreferencesUtil.saveToken(token);
        XClickUtil.isFastDoubleClick(Integer.MIN_VALUE, 0);
    }

    /** Runs the main looper (and lets OkHttp/Rx threads answer) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The next screen the app starts (ARouter may finish its navigation on a later loop turn). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Measures and lays out the view's window at phone size, so lists create their rows. */
    static <V extends View> V layout(V view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The texts of the shown TextViews under the view, joined with "|" (what a person reads). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger put down and lifted on the cell at the position of a grid (a ball). */
    static void tap(ViewGroup grid, int position) {
        View cell = grid.getChildAt(position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in server as the app would and returns its answer's envelope. */
    static JsonObject post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(StartApp.SERVER.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
