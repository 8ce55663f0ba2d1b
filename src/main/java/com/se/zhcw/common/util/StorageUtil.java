/*
 * Builds paths under the external storage root for the OCR image folder and creates missing
 * directories. rootPath is set only when getInstance first creates the instance, so
 * createImagePath and getOcrDirPath need getInstance to have run first.
 */
package com.se.zhcw.common.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageUtil {
    private static StorageUtil instance = null;
    public static String rootPath;

    public static StorageUtil getInstance() {
        if (null == instance) {
            instance = new StorageUtil();
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        return instance;
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public boolean createDirs(String path) {
        if (null == path)
            return false;
        String[] names = path.split("/");
        String childPath = "";
        for (int i = 0; i < names.length; ++i) {
            if (null == names[i]) continue;
            // The last segment is treated as a file name and skipped: for "/a/b/c.jpg",
            // directories a and b are created but c.jpg is not; the method returns true whatever
            // mkdirs returns.
            if (i == names.length - 1) break;
            childPath += "/" + names[i];
            File file = new File(childPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return true;
    }

    public String createImagePath() {
        long dateTaken = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String filename = format.format(new Date(dateTaken));
        // Names are stamped to the second, so two calls within the same second give the same path.
        return String.format("%s/%s/%s", rootPath, "zhcwOcr", String.format("zhcw_%s.jpg", filename));
    }

    public String getOcrDirPath() {
        return String.format("%s/%s", rootPath, "zhcwOcr");
    }
}
