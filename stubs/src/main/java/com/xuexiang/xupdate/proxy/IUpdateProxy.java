// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.proxy;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** The running update check, as the prompter sees it. */
public interface IUpdateProxy {
    void startDownload(@NonNull UpdateEntity updateEntity, OnFileDownloadListener downloadListener);
}
