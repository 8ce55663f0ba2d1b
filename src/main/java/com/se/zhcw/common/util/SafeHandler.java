package com.se.zhcw.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread that hands its messages to a callback, so a page can build it as a
 * field (wherever it is created) and its messages always run on the UI thread.
 */
public class SafeHandler extends Handler {

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
