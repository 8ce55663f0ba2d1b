// Stand-in for ImagePicker 0.6.1 (com.lzy.imagepicker), which Maven Central does not serve: the
// loader the app plugs in to draw images.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Full-size image for the preview screen; by default the same as displayImage. */
    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        displayImage(activity, path, imageView, width, height);
    }

    default void clearMemoryCache() {
    }
}
