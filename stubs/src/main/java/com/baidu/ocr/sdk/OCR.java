// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
// There is no cloud: this client grants a token for any non-empty key pair, checks the image as the
// service does, and answers with the lines a run or test handed to setNextWords() (none by default,
// so an empty result). It recognises nothing itself. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Unlike the real SDK, which sends each request to the cloud service, every call here runs on one
 * local daemon worker thread and posts its answer to the main looper; recognition fails with error
 * 110 until initAccessTokenWithAkSk has stored a token.
 */
public class OCR {

    private static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 3600;
    private static final long MAX_IMAGE_BYTES = 4L * 1024 * 1024;

    private static OCR sInstance;
    private static List<String> sNextWords;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ocr-client");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Random mRandom = new Random();
    private volatile AccessToken mAccessToken;

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /**
     * Stand-in hook: the text lines the service is to find in the next image recognised (used
     * once). Without it the service finds nothing.
     */
    public static synchronized void setNextWords(String... words) {
        sNextWords = words == null ? null : new ArrayList<>(Arrays.asList(words));
    }

    private static synchronized List<String> takeNextWords() {
        List<String> words = sNextWords != null ? sNextWords : new ArrayList<String>();
        sNextWords = null;
        return words;
    }

    /** Gets an access token for the API key / secret key pair. */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        final String ak, final String sk) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
                    deliverError(listener, new OCRError(101, "API Key or Secret Key is empty"));
                    return;
                }
                String token = "24." + UUID.randomUUID().toString().replace("-", "") + "."
                        + TOKEN_LIFETIME_SECONDS + "." + System.currentTimeMillis() / 1000;
                final AccessToken accessToken = new AccessToken(token, TOKEN_LIFETIME_SECONDS);
                mAccessToken = accessToken;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(accessToken);
                        }
                    }
                });
            }
        });
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }

    /** General text recognition with locations. */
    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognizeText(params, listener);
    }

    /** High-accuracy text recognition with locations. */
    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognizeText(params, listener);
    }

    /** Lottery ticket recognition. */
    public void recognizeLottery(final OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                OCRError error = check(params.getImageFile());
                if (error != null) {
                    deliverError(listener, error);
                    return;
                }
                OcrResponseResult result = new OcrResponseResult();
                answer(result, takeNextWords(), -1, null);
                deliver(listener, result);
            }
        });
    }

    private void recognizeText(final GeneralParams params, final OnResultListener<GeneralResult> listener) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                OCRError error = check(params.getImageFile());
                if (error != null) {
                    deliverError(listener, error);
                    return;
                }
                GeneralResult result = new GeneralResult();
                if (params.isDetectDirection()) {
                    // The real service reports the orientation it detects in the image; this stub
                    // always reports 0 when direction detection is asked for.
                    result.setDirection(0);
                }
                answer(result, takeNextWords(), result.getDirection(), result);
                deliver(listener, result);
            }
        });
    }

    /** The checks the service makes before it looks at an image. */
    private OCRError check(File image) {
        AccessToken token = mAccessToken;
        if (token == null || token.hasExpired()) {
            return new OCRError(110, "Access token invalid or no longer valid");
        }
        if (image == null || !image.isFile() || image.length() == 0) {
            return new OCRError(216200, "empty image");
        }
        if (image.length() > MAX_IMAGE_BYTES) {
            return new OCRError(216202, "image size error");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return new OCRError(216201, "image format error");
        }
        return null;
    }

    /** Fills the result and its JSON body from the lines found. */
    private void answer(ResponseResult result, List<String> lines, int direction, GeneralResult general) {
        // The real log_id is assigned by the service per request; here it is a random number below
        // ten billion.
        long logId = Math.abs(mRandom.nextLong() % 10_000_000_000L);
        result.setLogId(logId);
        try {
            JSONObject json = new JSONObject();
            json.put("log_id", logId);
            if (direction >= 0) {
                json.put("direction", direction);
            }
            json.put("words_result_num", lines.size());
            JSONArray words = new JSONArray();
            for (String line : lines) {
                words.put(new JSONObject().put("words", line));
                if (general != null) {
                    Word word = new Word();
                    word.setWords(line);
                    general.addWord(word);
                }
            }
            json.put("words_result", words);
            result.setJsonRes(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void deliver(final OnResultListener<T> listener, final T result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }

    private void deliverError(final OnResultListener<?> listener, final OCRError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
