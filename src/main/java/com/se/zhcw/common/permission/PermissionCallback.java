/*
 * Tracks the permission names one request still waits on and turns per-name outcomes into calls to
 * the abstract hooks. Names are registered through addPermissions, and each reported result or
 * state then removes its name. A denial ends the request at once, while the all-granted hook fires
 * only once the set is empty. Hooks are posted to the main looper, so they run on the UI thread
 * after the synchronized method returns. The boolean result tells the caller whether this callback
 * is finished and can be dropped.
 */
package com.se.zhcw.common.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

//权限请求回调
public abstract class PermissionCallback {
    private static final String TAG = "c";
    private final Set<String> declaredPermissions = new HashSet(1);
    private Looper mainLooper = Looper.getMainLooper();

    public abstract void onPermissionDenied(String permission);

    public abstract void onAllPermissionsGranted();

    /**
     * By default an unknown name counts as granted: returning true sends the not-found case down
     * the granted path, and false sends it down the denied path.
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    protected final synchronized boolean onPermissionResult(@NonNull String permission, int grantResult) {
        // A result for a name this callback is not waiting for belongs to another request.
        if (!this.declaredPermissions.contains(permission)) return false;
        return grantResult == PackageManager.PERMISSION_GRANTED ? this.onPermissionState(permission, PermissionState.GRANTED) : this.onPermissionState(permission, PermissionState.DENIED);
    }

    /**
     * Example: with {CAMERA, STORAGE} declared, GRANTED for CAMERA leaves {STORAGE} and returns
     * false; a later DENIED for STORAGE posts onPermissionDenied and returns true.
     */
    protected final synchronized boolean onPermissionState(@NonNull final String permission, PermissionState state) {
        this.declaredPermissions.remove(permission);
        if (state == PermissionState.GRANTED) {
            if (this.declaredPermissions.isEmpty()) {
                (new Handler(this.mainLooper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onAllPermissionsGranted();
                    }
                });
            } else {
                return false;
            }
        } else if (state == PermissionState.DENIED) {
            (new Handler(this.mainLooper)).post(new Runnable() {
                public void run() {
                    PermissionCallback.this.onPermissionDenied(permission);
                }
            });
        } else {
            if (state != PermissionState.NOT_FOUND) {
                return false;
            }

            if (!this.onPermissionNotFound(permission)) {
                (new Handler(this.mainLooper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onPermissionDenied(permission);
                    }
                });
            } else {
                if (!this.declaredPermissions.isEmpty()) {
                    return false;
                }

                (new Handler(this.mainLooper)).post(new Runnable() {
                    public void run() {
                        PermissionCallback.this.onAllPermissionsGranted();
                    }
                });
            }
        }

        return true;
    }

    protected final synchronized void addPermissions(@NonNull String[] permissions) {
        Collections.addAll(this.declaredPermissions, permissions);
    }
}
