package com.beldario.conmonbase.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Camera permission check.
 */
public class PermissionCameraUtils {

    /** True when the CAMERA permission is granted; requesting it is left to the caller. */
    public static boolean hasCameraPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
