/*
 * Handles each intent on the IntentService worker thread, one at a time. It reads the extras,
 * fetches the image with a blocking OkHttp call and streams the body into a temporary file beside
 * the target. Only a complete file is renamed onto the target, and only a successful rename
 * records the name, so a failed run leaves the previous image and stored name as they were.
 */
package com.beldario.conmonbase.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 后台下载启动页背景图：把 download_url 指向的图片存成 外部存储/Download/sdfc_imgbg.jpg
 * （SplashActivity 从这里读），成功后把 download_name 记到 "filename"，同名的图不再重复下载。
 */
public class DownLoadService extends IntentService {

    private static final String TAG = DownLoadService.class.getSimpleName();
    private static final String FILE_NAME = "sdfc_imgbg.jpg";

    public DownLoadService() {
        super("DownLoadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("download_url");
        String name = intent.getStringExtra("download_name");
        // A missing or empty URL ends the request quietly, with nothing written.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        File target = new File(dir, FILE_NAME);
        // 先写临时文件，下载完整后再替换，启动页不会读到半张图。
        File temp = new File(dir, FILE_NAME + ".tmp");
        try {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response, also on the early return below.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    Logger.w(TAG, "启动图下载失败: " + response.code() + " " + url);
                    return;
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("无法创建目录 " + dir);
                }
                // The sink is closed before the rename, so all buffered bytes reach the temp file
                // first.
                try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                    sink.writeAll(body.source());
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("无法保存 " + target);
            }
            SharedPreferencesUtil.getInstance().putPreferences("filename", name);
            Logger.i(TAG, "启动图已保存: " + target);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: the server sent a malformed URL.
            Logger.e(TAG, "启动图下载失败: " + url, e);
            // Removes a partly written temp file; its boolean result is not checked.
            temp.delete();
        }
    }
}
