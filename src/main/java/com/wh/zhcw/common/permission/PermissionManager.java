/*
 * Process-wide coordinator for runtime permission requests. It keeps three things: the platform's
 * permission names, loaded by reflection, to spot unknown names; the names currently waiting on a
 * system dialog; and weakly held callbacks. requestPermissions registers the callback, answers
 * unknown and already-granted names at once, and on API 23 and later asks the system only for
 * names not already in flight. onRequestPermissionsResult then routes each result to the callbacks
 * and drops those that finished or were collected. Because callbacks are held weakly, one with no
 * other strong reference can be collected and never notified.
 */
package com.wh.zhcw.common.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {
    private static final String TAG;

    static {
        TAG = "b";
    }

    private static PermissionManager instance;
    /**
     * Names passed to ActivityCompat.requestPermissions whose results have not come back yet; this
     * keeps the same name from being asked for twice.
     */
    private final Set<String> requestedPermissions = new HashSet<>(1);
    /**
     * Constants of Manifest.permission; any name outside this set is reported as NOT_FOUND.
     */
    private final Set<String> systemPermissions = new HashSet<>(1);
    private final List<WeakReference<PermissionCallback>> callbacks = new ArrayList<>(1);

    private PermissionManager() {
        loadSystemPermissions();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }

        return instance;
    }

    private synchronized void loadSystemPermissions() {
        // Reads the public static fields of Manifest.permission; for static fields, get ignores
        // the object it is given.
        Field[] fields = Manifest.permission.class.getFields();
        for (Field field : fields) {
            String str = null;
            try {
                str = (String) field.get("");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Log.e(TAG, "Could not access field", e);
            }
            this.systemPermissions.add(str);
        }

    }

    private synchronized void addCallback(@NonNull String[] permissions, @Nullable PermissionCallback callback) {
        if (callback == null) {
            return;
        }

        // Adds the names to the callback's pending set before any result arrives, so the immediate
        // answers below already find them pending.
        callback.addPermissions(permissions);
        this.callbacks.add(new WeakReference<>(callback));
    }

    private synchronized void removeCallback(@Nullable PermissionCallback callback) {
        Iterator<WeakReference<PermissionCallback>> localIterator = this.callbacks.iterator();

        while (localIterator.hasNext()) {
            WeakReference<PermissionCallback> callbackWeakReference = localIterator.next();
            // Also drops entries whose callback has been collected, so passing null removes only
            // those.
            if (callbackWeakReference.get() == callback || callbackWeakReference.get() == null) {
                localIterator.remove();
            }
        }
    }

    public synchronized void requestPermissions(@Nullable Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback callback) {
        if (activity == null) {
            return;
        }

        this.addCallback(permissions, callback);
        // Below API 23 the current state of each name is reported at once and no dialog is shown.
        if (Build.VERSION.SDK_INT < 23) {
            this.checkPermissions(activity, permissions, callback);
        } else {
            List<String> res = this.collectUnrequested(activity, permissions, callback);
            // Nothing is left to ask for. The callback is kept only if one of its names is still
            // waiting on an earlier dialog, so that result can still reach it.
            if (res.isEmpty()) {
                boolean pending = false;
                for (String permission : permissions) {
                    pending |= this.requestedPermissions.contains(permission);
                }
                if (!pending) {
                    this.removeCallback(callback);
                }
                return;
            }

            String[] values = res.toArray(new String[res.size()]);
            this.requestedPermissions.addAll(res);
            // Every request uses request code 1; results are matched by permission name, not by
            // code.
            ActivityCompat.requestPermissions(activity, values, 1);
        }

    }

    public synchronized void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only indices present in both arrays are used, pairing permissions[i] with
        // grantResults[i].
        int len = permissions.length;
        if (grantResults.length < len) {
            len = grantResults.length;
        }

        PermissionCallback callback;
        int i;
        for (Iterator<WeakReference<PermissionCallback>> localIterator = this.callbacks.iterator(); localIterator.hasNext(); ) {
            callback = localIterator.next().get();

            // Gives this callback each result in turn until one finishes it; a collected callback
            // is removed at the first index. When len is 0, nothing is removed.
            for (i = 0; i < len; ++i) {
                if (callback == null || callback.onRequestResult(permissions[i], grantResults[i])) {
                    localIterator.remove();
                    break;
                }
            }
        }

        // Cleared afterwards so a later requestPermissions call can ask for these names again.
        for (i = 0; i < len; ++i) {
            this.requestedPermissions.remove(permissions[i]);
        }

    }

    private void checkPermissions(@NonNull Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback callback) {
        String[] allPermisions = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permssion = allPermisions[index];
            if (callback != null) {
                if (!this.systemPermissions.contains(permssion)) {
                    callback.notifyResult(permssion, PermissionState.NOT_FOUND);
                } else if (ActivityCompat.checkSelfPermission(activity, permssion) != 0) {
                    callback.notifyResult(permssion, PermissionState.DENIED);
                } else {
                    callback.notifyResult(permssion, PermissionState.GRANTED);
                }
            }
        }

    }

    @NonNull
    private List<String> collectUnrequested(@NonNull Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback callback) {
        List<String> unrequested = new ArrayList<>(permissions.length);
        String[] allPermissions = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = allPermissions[index];
            if (!this.systemPermissions.contains(permission)) {
                if (callback != null) {
                    callback.notifyResult(permission, PermissionState.NOT_FOUND);
                }
            } else if (ActivityCompat.checkSelfPermission(activity, permission) != 0) {
                // A missing name that is already waiting on a dialog is not requested again; the
                // earlier request's result also reaches this callback, because its name is pending
                // there.
                if (!this.requestedPermissions.contains(permission)) {
                    unrequested.add(permission);
                }
            } else if (callback != null) {
                callback.notifyResult(permission, PermissionState.GRANTED);
            }
        }

        return unrequested;
    }
}
