// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.service;

import java.io.File;

/** Download progress; all calls come on the main thread. */
public interface OnFileDownloadListener {

    void onStart();

    /** progress runs from 0 to 1; total is the length in bytes (-1 if the server gave none). */
    void onProgress(float progress, long total);

    /** Return true to let the installer start when the entity asks for auto install. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
