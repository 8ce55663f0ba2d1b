/*
 * Routes every image request through one static Loader chosen with setLoader, so the loading
 * library can be swapped without changing callers. Each static loadImage just forwards to that
 * loader, which must be set first or the call throws a NullPointerException. Results go either
 * straight into an ImageView or to a BitmapTarget callback.
 */
package com.pelvador.uilibs.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 描述：统一的图片加载
 */

public class ImageLoader {

    /**
     * Null until setLoader is called; one instance is shared by all callers.
     */
    private static Loader loader;

    public static void loadImage(Context context, String path, ImageView imageView, Object... params) {
        loader.loadImage(context, path, imageView, params);
    }

    public static void loadImage(Context context, int defaultImage, String path, ImageView imageView, Object... params) {
        loader.loadImage(context, defaultImage, path, imageView, params);
    }

    public static void loadImage(Context context, String path, BitmapTarget target, Object... params) {
        loader.loadImage(context, path, target, params);
    }

    public static void loadImage(Context context, int defaultImage, String path, BitmapTarget target, Object... params) {
        loader.loadImage(context, defaultImage, path, target, params);
    }

    /**用于替换实现的Loader
     * @param loader
     */
    public static void setLoader(Loader loader) {
        ImageLoader.loader = loader;
    }

    public static abstract class Loader {

        public abstract void loadImage(Context context, int defaultImage, String path, ImageView imageView, Object... params);

        public abstract void loadImage(Context context, int defaultImage, String path, BitmapTarget target, Object... params);

        /**
         * Overloads without a default image pass 0, so a subclass only has to implement the two
         * abstract methods taking defaultImage.
         */
        public void loadImage(Context context, String path, ImageView imageView, Object... params) {
            loadImage(context, 0, path, imageView, params);
        }

        public void loadImage(Context context, String path, BitmapTarget target, Object... params) {
            loadImage(context, 0, path, target, params);
        }

    }

    /**
     * Callback for requests that want the Bitmap itself instead of having it placed in an
     * ImageView.
     */
    public interface BitmapTarget {
        void onReceiveBitmap(Bitmap bitmap);
    }

}
