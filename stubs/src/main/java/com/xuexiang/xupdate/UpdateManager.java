// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
// It really fetches the version URL (GET, java.net), gives the body to the parser, and when the
// entity has an update hands it to the prompter; startDownload really downloads the package.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager implements IUpdateProxy {

    private static final String TAG = "XUpdate";
    private static final int TIMEOUT_MS = 15000;

    private final Context mContext;
    private final String mUpdateUrl;
    private final IUpdateParser mUpdateParser;
    private final IUpdatePrompter mUpdatePrompter;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mContext = builder.mContext;
        mUpdateUrl = builder.mUpdateUrl;
        mUpdateParser = builder.mUpdateParser;
        mUpdatePrompter = builder.mUpdatePrompter;
    }

    /** Fetches and parses the version reply off the main thread, then prompts on it. */
    public void update() {
        if (TextUtils.isEmpty(mUpdateUrl) || mUpdateParser == null) {
            Log.e(TAG, "update: no update url or parser");
            return;
        }
        // Fetches with HttpURLConnection on a plain thread, where the library sends the request
        // through the IUpdateHttpService the app registers with XUpdate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = get(mUpdateUrl);
                    final UpdateEntity entity = mUpdateParser.parseJson(body);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            findNewVersion(entity);
                        }
                    });
                } catch (Exception e) {
                    // A failed check is only logged here, while the library reports it to its
                    // OnUpdateFailureListener.
                    Log.e(TAG, "update check failed: " + mUpdateUrl, e);
                }
            }
        }, "xupdate-check").start();
    }

    private void findNewVersion(UpdateEntity entity) {
        // Unlike the library, this does not skip a version the user chose to ignore.
        if (entity == null || !entity.isHasUpdate()) {
            Log.i(TAG, "no new version");
            return;
        }
        if (mUpdatePrompter != null) {
            // Always a blank PromptEntity, where the library passes the one built from the
            // builder's prompt settings.
            mUpdatePrompter.showPrompt(entity, this, new PromptEntity());
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, out, -1, null);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private interface Progress {
        void on(long done, long total);
    }

    private static void copy(InputStream in, OutputStream out, long total, Progress progress) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (progress != null) {
                progress.on(done, total);
            }
        }
    }

    /** Downloads the entity's package into the app's cache; the listener is told on the main thread. */
    @Override
    public void startDownload(@NonNull final UpdateEntity updateEntity, final OnFileDownloadListener listener) {
        // Downloads on a plain thread into the cache folder, where the library runs a
        // DownloadService that shows a notification.
        final OnFileDownloadListener l = listener != null ? listener : new OnFileDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public boolean onCompleted(File file) {
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
        l.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(updateEntity.getDownloadUrl(), l);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l.onCompleted(file) && updateEntity.isAutoInstall()) {
                                install(file);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onError(e);
                        }
                    });
                }
            }
        }, "xupdate-download").start();
    }

    private File download(String url, final OnFileDownloadListener listener) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no download url");
        }
        File dir = new File(mContext.getCacheDir(), "xupdate");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            final long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out, total, new Progress() {
                    private int mLastPercent = -1;

                    @Override
                    public void on(long done, long all) {
                        final float progress = all > 0 ? (float) done / all : 0f;
                        int percent = Math.round(progress * 100);
                        if (percent == mLastPercent) {
                            return;
                        }
                        mLastPercent = percent;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress, total);
                            }
                        });
                    }
                });
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot start the installer for " + file, e);
        }
    }

    /** Collects the settings of one update check. */
    public static class Builder {

        private final Context mContext;
        private String mUpdateUrl;
        private IUpdateParser mUpdateParser;
        private IUpdatePrompter mUpdatePrompter;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder updateUrl(@NonNull String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(@NonNull IUpdateParser updateParser) {
            mUpdateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(@NonNull IUpdatePrompter updatePrompter) {
            mUpdatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
