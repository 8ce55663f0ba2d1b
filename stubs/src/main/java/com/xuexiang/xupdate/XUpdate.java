// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate;

import android.content.Context;

/** Entry point: XUpdate.newBuild(context).updateUrl(url).updateParser(..).updatePrompter(..).update(). */
public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
