// Stand-in for TakePhoto 4.x (org.devio.takephoto), which Maven Central does not serve: only the members this app calls.
package org.devio.takephoto.model;

import android.app.Activity;

/** The activity a TakePhoto call works for. */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
