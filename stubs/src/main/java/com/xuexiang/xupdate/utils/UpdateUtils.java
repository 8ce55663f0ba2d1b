// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpdateUtils {

    /** The text shown for an update: version, size (when known) and what changed. */
    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder();
        info.append("新版本：").append(updateEntity.getVersionName());
        if (updateEntity.getSize() > 0) {
            info.append("\n大小：").append(formatSize(updateEntity.getSize() * 1024));
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            info.append("\n\n").append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
