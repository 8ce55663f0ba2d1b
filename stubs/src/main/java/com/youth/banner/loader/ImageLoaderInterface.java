// Stand-in for banner 1.4.10 (com.youth.banner), which Maven Central does not serve: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view for one banner page and fills it from the page's path (URL, resource, file). */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
