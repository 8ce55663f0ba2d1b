package com.beldario.module.information;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.beldario.sdfc.host.StartApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test plumbing for the information screens: hosting, waiting on the app's threads, the server. */
final class InfoKit {
    private InfoKit() {
    }

    /** Runs the main looper (and lets OkHttp/Rx threads answer) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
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

    /** Adds the fragment to a plain host activity, as the information tab's pager would. */
    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Measures and lays out a view tree at phone size, so lists and pagers create their rows. */
    static <V extends View> V layout(V view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        if (view.getWidth() == 0) { // inside a hidden parent: lay it out on its own
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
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
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The next activity the app started (ARouter navigates from the application context). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Calls the back-end stand-in directly (to read what it now holds); returns return_code/data. */
    static JsonObject call(String method, String path) {
        try {
            Request.Builder b = new Request.Builder().url(StartApp.SERVER.baseUrl() + path);
            if ("POST".equals(method)) {
                b.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ""));
            }
            String body = new OkHttpClient().newCall(b.build()).execute().body().string();
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A counter (pageView, thumbUp, share) of the first detail item the given GET path returns. */
    static int count(String path, String field) {
        return call("GET", path).getAsJsonObject("data").getAsJsonArray("detail").get(0)
                .getAsJsonObject().get(field).getAsInt();
    }
}
