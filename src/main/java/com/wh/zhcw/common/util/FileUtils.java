package com.wh.zhcw.common.util;

import android.content.Context;

import java.io.File;

/**
 * Cache folders of the college web pages.
 */
public class FileUtils {

    /** The web view's own cache folder (cache/webCache). */
    public static String cachePathOverride;
    /** The app's cache folder, which holds the system WebView's org.chromium.android_webview. */
    public static String filePathOverride;

    public static void init(Context context) {
        filePathOverride = context.getCacheDir().getPath();
        File web = new File(filePathOverride, "webCache");
        web.mkdirs();
        cachePathOverride = web.getPath();
    }

    /**
     * Deletes the file or the folder with all it holds; a missing or null path is ignored.
     */
    public static void deleteFile(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
