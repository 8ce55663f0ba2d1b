// Stand-in for JPush 3.x (cn.jpush.android), which Maven Central does not serve: only the members
// this app calls. Push is an outside service, so this keeps the alias, tags and stopped state on the
// device and reports success to callbacks later on the main thread, as the service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_local_state";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void init(Context context) {
        prefs(context);
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** An empty alias clears the alias; the tags stay. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias == null || alias.isEmpty()) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.apply();
        report(callback, alias, null);
    }

    /** Replaces all tags; an empty set clears them. The alias stays. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        Set<String> copy = tags == null ? new LinkedHashSet<>() : new LinkedHashSet<>(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, copy).apply();
        report(callback, null, copy);
    }

    /** Removes these tags; the sequence number only identifies the request. */
    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet(KEY_TAGS, Collections.emptySet()));
        if (tags != null) {
            kept.removeAll(tags);
        }
        prefs(context).edit().putStringSet(KEY_TAGS, kept).apply();
        if (debugMode) {
            Log.d(TAG, "deleteTags sequence=" + sequence + " left=" + kept);
        }
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void report(TagAliasCallback callback, String alias, Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }
}
