// Stand-in for banner 1.4.10 (com.youth.banner), which Maven Central does not serve: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Image loader base: pages are plain ImageViews; the app loads the picture into each. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
