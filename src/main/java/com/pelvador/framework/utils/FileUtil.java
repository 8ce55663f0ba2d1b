/*
 * Provides static helpers for dp/px conversion, for reading a whole file into a string, and for
 * fetching a file into the app cache directory. getCuePointFile derives a cache file name from the
 * URL and hands back the cached file at once when it is non-empty. Otherwise it starts an
 * ImageDownloadTask, which downloads through VHAPI's OkHttp client on a background thread. The
 * task reports through FileCallback, passing the written file on success and null on failure or
 * cancellation, so callers must handle a null file.
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static int dp2px(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: at
        // density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (f * scale + 0.5f);
    }

    public static int px2dp(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (f / scale + 0.5f);
    }

    /**
     * 读取文件的内容
     *
     * @param file 要读取的文件对象
     *
     * @return 文件对象的文件内容字符串，未读取到任何内容则为空字符串
     */
    public static String readFile2String(File file) {
        // Stays empty when the path is not an existing regular file or when reading throws, so
        // callers cannot tell an empty file from a failure.
        String result = "";
        try {
            if (file.isFile() && file.exists()) {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                FileInputStream inputStream = new FileInputStream(file);
                int hasRead;
                byte[] buffer = new byte[1024];
                while ((hasRead = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, hasRead);
                }
                byte[] data = outStream.toByteArray();
                inputStream.close();
                outStream.flush();
                outStream.close();
                // The bytes are decoded with the platform default charset.
                result = new String(data);
            } else {
                L.e(TAG, "找不到指定的文件");
            }
        } catch (Exception e) {
            L.e(TAG, "读取文件内容出错");
            e.printStackTrace();
        }
        return result;
    }

    public static void getCuePointFile(String url, Context context, FileCallback callback) {
        try {
            String cacheDir = context.getCacheDir().getPath();
            L.i(TAG, cacheDir);
            String fileName = url.split("/")[url.split("/").length - 2];
            File file = new File(cacheDir + File.separator + fileName);
            // A zero-length cached file counts as missing and is downloaded again.
            if (file.exists() && file.length() > 0) {
                callback.onFile(file);
            } else {
                new ImageDownloadTask(url, file.getAbsolutePath(), callback).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFile(null);
        }

    }


    public static class ImageDownloadTask extends AsyncTask<Void, Void, File> {
        private String remoteURL;
        private String localURL;
        private FileCallback mCallback;

        ImageDownloadTask(String remoteurl, String path, FileCallback callback) {
            remoteURL = remoteurl;
            localURL = path;
            mCallback = callback;
            L.e(TAG, remoteurl + ":" + path);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... params) {
            InputStream inputStream;
            FileOutputStream fileOutputStream = null;
            File file = null;
            byte[] bytes;
            try {
                Request request = new Request.Builder().url(remoteURL).build();

                Response response = VHAPI.getOkHttpClient().newCall(request).execute();
                // A non-2xx status closes the body and returns null before any local file is
                // opened, so nothing is written to the cache.
                if (!response.isSuccessful()) {
                    response.body().close();
                    return file;
                }
                inputStream = response.body().byteStream();
                bytes = new byte[2048];
            } catch (IOException e) {
                e.printStackTrace();
                return file;
            }
            try {
                int size;
                // If copying stops early, the partial file is removed and null is returned.
                file = new File(localURL);
                // Opening the stream creates or truncates the target, so a repeated download
                // overwrites earlier content at the same path.
                fileOutputStream = new FileOutputStream(file);
                while ((size = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, size);
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                // 写入出错时删除不完整的文件，返回 null
                e.printStackTrace();
                if (file != null) {
                    file.delete();
                }
                file = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // 关闭失败忽略
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // 关闭失败忽略
                    }
                }
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // AsyncTask runs this on the main thread, so the callback may touch UI; the file is
            // null when the download or the write failed.
            mCallback.onFile(file);
        }

        @Override
        protected void onCancelled() {
            // A cancelled task skips onPostExecute, so the callback is told here with null
            // instead.
            mCallback.onFile(null);
        }
    }

    public interface FileCallback {
        void onFile(File file);
    }
}
