/*
 * Per-request listener that tracks which permission names are still pending and turns single
 * results into one of two outcomes: all granted, or one denied. PermissionManager fills the
 * pending set with addPermissions, then passes results through onRequestResult or notifyResult; a
 * true return tells the manager this callback is finished. The user hooks are posted to the main
 * looper, so they run later on the main thread, outside the synchronized methods.
 */
package com.wh.zhcw.common.permission;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCallback {

    private static final String TAG;

    static {
        TAG = "c";
    }

    private final Set<String> pendingPermissions = new HashSet<>(1);
    private Looper looper = Looper.getMainLooper();

    /**
     * Decides how an unknown permission name is handled: returning true (the default) counts it as
     * satisfied, and returning false reports it as denied.
     */
    public synchronized boolean onNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    public abstract void onAllPermissionsGranted();

    public abstract void onPermissionDenied(String permission);

    protected final synchronized boolean onRequestResult(@NonNull String permission, int result) {
        // A result for a name this callback is not waiting for belongs to another request.
        if (!this.pendingPermissions.contains(permission)) return false;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value counts as denied.
        return result == 0 ? this.notifyResult(permission, PermissionState.GRANTED) : this.notifyResult(permission, PermissionState.DENIED);
    }

    protected final synchronized boolean notifyResult(@NonNull final String permission, PermissionState state) {
        this.pendingPermissions.remove(permission);
        // A grant finishes the callback only once nothing is pending: with CAMERA and RECORD_AUDIO
        // pending, granting CAMERA returns false, and then granting RECORD_AUDIO posts
        // onAllPermissionsGranted and returns true.
        if (state == PermissionState.GRANTED) {
            if (this.pendingPermissions.isEmpty()) {
                (new Handler(this.looper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onAllPermissionsGranted();
                    }
                });
                return true;
            }
        } else if (state == PermissionState.DENIED) {
            (new Handler(this.looper)).post(new Runnable() {
                public void run() {
                    PermissionCallback.this.onPermissionDenied(permission);
                }
            });
            // A single denial finishes the callback at once, even while other names are still
            // pending.
            return true;
        }


        if (state == PermissionState.NOT_FOUND) {
            if (!this.onNotFound(permission)) {
                (new Handler(this.looper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onPermissionDenied(permission);
                    }
                });
                return true;
            }

            // An accepted unknown name counts like a grant: the callback finishes only if it was
            // the last pending name.
            if (this.pendingPermissions.isEmpty()) {
                (new Handler(this.looper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onAllPermissionsGranted();
                    }
                });
                return true;
            }
        }

        return false;
    }

    protected final synchronized void addPermissions(@NonNull String[] permissions) {
        Collections.addAll(this.pendingPermissions, permissions);
    }
}
