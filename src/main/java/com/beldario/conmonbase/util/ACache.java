package com.beldario.conmonbase.util;

import java.io.File;

/**
 * Size and removal of a cache folder, as shown and cleared on the settings screen.
 */
public class ACache {

    /** Total size of all files under dir, readable (e.g. "1.5 MB"). */
    public static String getCacheSize(File dir) {
        return Utils.getReadableFileSize(getFolderSize(dir));
    }

    /**
     * Deletes dir and everything under it. Context.getCacheDir() creates the folder again on its
     * next call.
     *
     * @return true when dir itself was deleted
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir != null && dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
