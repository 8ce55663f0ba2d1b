/*
 * Creates the app's cache directories, deletes files and folders by renaming and then removing
 * them depth first, and reads one entry from /proc/meminfo. cachePath, webCachePath and
 * internalCachePath are set only by initCacheDir, initWebCacheDir and createInternalDir, so they
 * stay null until those run. The general cache sits under a folder named by AppConfig.packageName
 * on mounted external storage, otherwise in the internal cache. The web cache is always internal.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.manager.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CacheFileUtil {
	
	private static File cacheDir;
	public static String cachePath;
	public static File webCacheDir;
	public static String webCachePath;
	public static String internalCachePath;
	
    private static final String sdcardRoot = Environment.getExternalStorageDirectory().toString();
    private static final String appDirName = AppConfig.packageName;

	public static void initCacheDir(Context context) {
		cacheDir = createCacheDir(context, "cache/");
		cachePath = cacheDir.getPath();
	}
	
	public static void initWebCacheDir(Context context) {
		webCacheDir = createInternalDir(context, "webCache/");
		webCachePath = webCacheDir.getPath();
	}
    
    public static File createCacheDir(Context context, String childPath) {
        String pathName;
        if (isSdcardMounted())
            pathName = sdcardRoot + File.separator + appDirName + File.separator + childPath;
        else
            pathName = context.getCacheDir().getPath() + File.separator + childPath;

        File path = new File(pathName);
        // mkdirs also creates any missing parents; its result is only logged, so the returned File
        // may not exist if creation failed.
        if (!path.exists())
            LogUtil.error("FileUtils", pathName + " has created. " + path.mkdirs());
        return path;
    }
	
    public static File createInternalDir(Context context, String childPath) {
        internalCachePath = context.getCacheDir().getPath();
        String pathName = internalCachePath + File.separator + childPath;
        File path = new File(pathName);
        if (!path.exists())
            LogUtil.error("FileUtils", pathName + " has created. " + path.mkdirs());
        return path;
    }
    
    public static void deleteFile(String file) {
		File f = new File(file);
		if (f.exists())
			deleteFile(f);
	}
	
	/**
	 * Children are deleted before their directory because a non-empty directory cannot be removed;
	 * a path that is neither a file nor a directory, such as one that does not exist, is ignored.
	 */
	public static void deleteFile(File file) {
		if (file.isFile()) {
			deleteByRename(file);
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				deleteByRename(file);
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}
			deleteByRename(file);
		}
	}

	public static boolean deleteByRename(File file) {
        if (null != file) {
            //先重命名再删除
            String path = file.getParent() + File.separator + System.currentTimeMillis();
            File to = new File(path);
            file.renameTo(to);
            return to.delete();
        }

        return false;
    }
    
    public static boolean isSdcardMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        Log.e("FileUtils", "SDCARD is not MOUNTED !");
        return false;
    }
    
    /**
     * 获取/proc/meminfo中指定项的内存大小
     */
    public static String getTotalMemory(Context context, String memlable) {
    	String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 4 * 1024);
            // 读取meminfo直到包含指定项的一行
            while (true) {
            	str2 = localBufferedReader.readLine();
				// The first line that contains memlable anywhere is used; if no line matches, the
				// method returns null.
				if (str2 == null || str2.contains(memlable)) {
				    break;
				}
			}
            localBufferedReader.close();
            if (str2 == null) {
                return null;
            }
            // A line such as "MemTotal:   2048000 kB" splits into ["MemTotal:", "2048000", "kB"],
            // so index 1 is the kilobyte count; 2048000 times 1024 gives 2097152000 bytes.
            arrayOfString = str2.split("\\s+");

            initial_memory = Long.valueOf(arrayOfString[1]).longValue() * 1024;// 单位是KB，乘以1024转换为Byte

            return Formatter.formatFileSize(context, initial_memory);// Byte转换为KB或者MB，内存大小规格化
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
