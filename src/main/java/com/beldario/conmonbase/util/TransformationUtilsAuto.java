/*
 * Glide target that, once a bitmap loads, sets the ImageView's height so the image keeps its
 * aspect ratio at the view's width, then shows the bitmap.
 */
package com.beldario.conmonbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class TransformationUtilsAuto extends SimpleTarget<Bitmap> {
    private ImageView target;
    private Context mContext;
    /**
     * Screen width in pixels, read once at construction.
     */
    private final int widthPixels;

    public TransformationUtilsAuto(Context mContext, ImageView target) {
        this.target = target;
        this.mContext = mContext;
        widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();

        int width = target.getWidth();
        int height = 0;
        // A view not yet laid out reports width 0, so the screen width minus 20dp is used instead.
        if (width <= 0) {
            width = widthPixels - DensitysUtil.dip2px(mContext, 20.0F);
        }
        // Height scales by the width ratio: a 400x300 bitmap at width 1000 gives 300 × (100.0 /
        // 40.0) = 750.
        height = (int) (imageHeight * ((float) (width * 0.1) / (float) (imageWidth * 0.1)));

        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = height;
        target.setImageBitmap(resource);
    }
}
