/*
 * Turns an ImageConfigImpl into one Glide request. It collects the placeholder and transformations
 * in RequestOptions. It then loads either as a Bitmap into a TransformationUtilsAuto target for
 * staggered layout, or as a Drawable straight into the view.
 */
package com.beldario.conmonbase.widget.ImageLoade;

import android.content.Context;
import android.view.ViewGroup;

import com.beldario.conmonbase.util.TransformationUtilsAuto;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one picture with Glide as an ImageConfigImpl describes it.
 */
public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestManager manager = Glide.with(context);
        RequestOptions options = new RequestOptions();
        List<Transformation<android.graphics.Bitmap>> transforms = new ArrayList<>();
        if (config.placeholder != 0) {
            // Glide shows the placeholder for a failed load too when no error drawable is set.
            options = options.placeholder(config.placeholder);
        }
        // The insertions at index 0 fix the order CenterCrop, blur, CircleCrop.
        // MultiTransformation applies them in list order, so the circle is cut from the already
        // cropped and blurred picture.
        if (config.round) {
            transforms.add(new CircleCrop());
        }
        if (config.blur) {
            transforms.add(0, new BlurTransformation(config.blurValue));
        }
        if (config.quan) {
            // The view's height is set before loading so the center crop fills the fixed height
            // imgHig.
            ViewGroup.LayoutParams lp = config.imageView.getLayoutParams();
            lp.height = config.imgHig;
            config.imageView.setLayoutParams(lp);
            transforms.add(0, new CenterCrop());
        }
        // Skipped when no treatment was asked for, leaving the picture untransformed.
        if (!transforms.isEmpty()) {
            options = options.transform(new MultiTransformation<>(transforms));
        }
        if (config.stag) {
            RequestBuilder<android.graphics.Bitmap> bitmap = manager.asBitmap();
            // isResource chooses the drawable id over the URL; the other source is ignored.
            bitmap = config.isResource ? bitmap.load(config.resource) : bitmap.load(config.url);
            bitmap.apply(options).into(new TransformationUtilsAuto(context, config.imageView));
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = config.isResource
                ? manager.load(config.resource) : manager.load(config.url);
        request.apply(options).into(config.imageView);
    }
}
