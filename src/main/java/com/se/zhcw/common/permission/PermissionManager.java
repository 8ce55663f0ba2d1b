/*
 * Runs runtime permission requests for the process through a lazily created singleton.
 * requestPermissions registers a weakly held callback, reports names that are already granted or
 * unknown to it at once, and asks the system only for denied names that are not already in flight.
 * Those in-flight names are shared by all callbacks, so a second caller asking for the same name
 * waits on the first request. onRequestPermissionsResult routes each result to every registered
 * callback, drops those that finish or were collected, and clears the answered names.
 */
package com.se.zhcw.common.permission;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

//权限请求管理器
public class PermissionManager {
    private static final String TAG = "b";
    private static PermissionManager instance;
    /**
     * Names sent to the system and not yet answered; they are not requested again, and they keep a
     * callback registered while they are pending.
     */
    private final Set<String> requestingPermissions = new HashSet(1);
    /**
     * Public String constants of Manifest.permission; names outside this set are reported as
     * NOT_FOUND.
     */
    private final Set<String> systemPermissions = new HashSet(1);
    private final List<WeakReference<PermissionCallback>> listeners = new ArrayList(1);

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }

        return instance;
    }

    private PermissionManager() {
        this.loadManifestPermissions();
    }

    private synchronized void loadManifestPermissions() {
        Field[] permissionFields = Manifest.permission.class.getFields();

        for (Field field : permissionFields) {
            String permissionName = null;

            try {
                // The field is static, so the argument is ignored; an unreadable field leaves
                // permissionName null when it is added.
                permissionName = (String) field.get("");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Log.e(TAG, "Could not access field", e);
            }

            this.systemPermissions.add(permissionName);
        }
    }

    private synchronized void addListener(@NonNull String[] permissions, @Nullable PermissionCallback l) {
        if (l == null) {
            return;
        }

        // Names must be registered first, because each reported state removes one name and then
        // tests the set for emptiness.
        l.addPermissions(permissions);
        this.listeners.add(new WeakReference(l));
    }

    private synchronized void removeListener(@Nullable PermissionCallback l) {
        Iterator iterator = this.listeners.iterator();

        // Removes entries whose referent is l or has already been cleared; with l null, only
        // cleared entries go.
        while (true) {
            WeakReference permissionCallbackWeakReference;

            do {
                if (!iterator.hasNext()) {
                    return;
                }

                permissionCallbackWeakReference = (WeakReference) iterator.next();
            } while (permissionCallbackWeakReference.get() != l && permissionCallbackWeakReference.get() != null);

            iterator.remove();
        }
    }

    public synchronized void requestPermissions(@Nullable final Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback l) {
        if (activity == null) {
            return;
        }

        addListener(permissions, l);

        if (Build.VERSION.SDK_INT < 23) {
            notifyPreMarshmallow(activity, permissions, l);
        } else {
            // Example: CAMERA granted and STORAGE denied and not in flight returns [STORAGE], and
            // l has already received GRANTED for CAMERA.
            List<String> deniedPermissions = findDeniedPermissions(activity, permissions, l);

            // Granted and unknown names were already reported by findDeniedPermissions. With
            // nothing to ask and nothing in flight, the callback is dropped.
            if (deniedPermissions.isEmpty()) {
                // 如果全部权限已授予，则删除监听器
                if (Collections.disjoint(requestingPermissions, Arrays.asList(permissions))) {
                    // Skipped when a name is still pending from an earlier call, so the callback
                    // stays registered to receive that result.
                    removeListener(l);
                }
            } else {
                String[] deniedPermissionsArry = new String[deniedPermissions.size()];
                deniedPermissions.toArray(deniedPermissionsArry);
                // 将被拒绝的权限添加到请求中
                requestingPermissions.addAll(deniedPermissions);
                ActivityCompat.requestPermissions(activity, deniedPermissionsArry, 1);
            }
        }
    }

    public synchronized void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        int permissionLength = permissions.length;

        // With 2 names and 1 result, only the first name is routed.
        if (grantResults.length < permissionLength) {
            permissionLength = grantResults.length;
        }

        Iterator i = this.listeners.iterator();

        int j;

        while (i.hasNext()) {
            WeakReference reference = (WeakReference) i.next();
            PermissionCallback l = (PermissionCallback) reference.get();

            for (j = 0; j < permissionLength; ++j) {
                // A live callback is offered names until one completes it; it is then dropped and
                // receives none of the remaining names.
                if (l == null || l.onPermissionResult(permissions[j], grantResults[j])) {
                    i.remove();
                    break;
                }
            }
        }

        // Names leave the in-flight set only here, after every callback has seen them.
        for (j = 0; j < permissionLength; ++j) {
            this.requestingPermissions.remove(permissions[j]);
        }
    }

    /**
     * Below API 23 each name is checked and reported directly with no system dialog; the return
     * values are not used.
     */
    private void notifyPreMarshmallow(@NonNull Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback l) {
        String[] permissionArray = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = permissionArray[index];
            if (l != null) {
                if (!this.systemPermissions.contains(permission)) {
                    l.onPermissionState(permission, PermissionState.NOT_FOUND);
                } else if (ActivityCompat.checkSelfPermission(activity, permission) != 0) {
                    l.onPermissionState(permission, PermissionState.DENIED);
                } else {
                    l.onPermissionState(permission, PermissionState.GRANTED);
                }
            }
        }

    }

    /**
     * Reports GRANTED and NOT_FOUND to l as it goes; a denied name that is already in flight is
     * neither returned nor reported.
     */
    @NonNull
    private List<String> findDeniedPermissions(@NonNull Activity activity, @NonNull String[] permissions, @Nullable PermissionCallback l) {
        List deniedPermissions = new ArrayList(permissions.length);
        String[] permissionArray = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = permissionArray[index];
            if (!this.systemPermissions.contains(permission)) {
                if (l != null) {
                    l.onPermissionState(permission, PermissionState.NOT_FOUND);
                }
            } else if (ActivityCompat.checkSelfPermission(activity, permission) != 0) {
                if (!this.requestingPermissions.contains(permission)) {
                    deniedPermissions.add(permission);
                }
            } else if (l != null) {
                l.onPermissionState(permission, PermissionState.GRANTED);
            }
        }

        return deniedPermissions;
    }
}
