/*
 * Blurs a bitmap for Glide: transform shrinks it by SAMPLING, runs blurAndTranspose four times as
 * two passes of rows then columns, and returns the small blurred bitmap. equals, hashCode and
 * updateDiskCacheKey all derive from ID and the clamped radius. Glide therefore treats two
 * instances with the same radius as the same transformation in its caches.
 */
package com.beldario.conmonbase.widget.ImageLoade;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture: it is scaled down to a quarter, box-blurred twice
 * in each direction (close to a Gaussian blur) with a radius of the blur value (at most 25), and
 * drawn back at full size by the view.
 */
class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.beldario.conmonbase.widget.ImageLoade.BlurTransformation";
    private static final int SAMPLING = 4;
    private static final int MAX_RADIUS = 25;
    private final int radius;

    BlurTransformation(int radius) {
        // Clamps to 1..25: 0 becomes 1 and 40 becomes 25, so blur values 30 and 40 share one cache
        // key.
        this.radius = Math.max(1, Math.min(radius, MAX_RADIUS));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1000 x 600 becomes 250 x 150, and the max keeps a tiny source at least 1 x 1.
        // outWidth and outHeight are not used.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // Blurring rows while transposing lets the second call blur the original columns as
            // rows and transpose back, so pixels is w x h again after each pass.
            blurAndTranspose(pixels, temp, width, height, radius);
            blurAndTranspose(temp, pixels, height, width, radius);
        }
        // small may be the input itself or immutable; in either case the pixels go into a new
        // ARGB_8888 bitmap.
        Bitmap result = small.isMutable() && small != toTransform
                ? small : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Blurs each row of in (w x h) and writes it as a column of out (h x w). */
    private static void blurAndTranspose(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        // Each row is a running box sum: start with the window around x = 0, then for each x write
        // the average and slide the window one pixel right.
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                // Out-of-range indices clamp to the row's ends, repeating the edge pixel; with r =
                // 2 the first window reads indices 0, 0, 0, 1, 2.
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                // The unsigned shift keeps alpha in 0..255 despite the sign bit.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Integer division truncates each channel average; out is h wide, so this writes
                // row x, column y.
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                int pIn = in[row + Math.min(x + r + 1, w - 1)];
                int pOut = in[row + Math.max(x - r, 0)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                green += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                blue += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Only radius varies, so equal instances hash equally, as equals requires.
        return ID.hashCode() + radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
