/*
 * Static helpers that load an image into an ImageView. Most of them build a new ImageLoader and an
 * ImageConfigImpl per call, setting the source (a URL string or, with isResource, an int resource
 * id), the target view, a placeholder and flags such as round, blur, stag or quan. The GIF and
 * auto helpers call Glide directly and do nothing when the context is null, while the others pass
 * the context on unchecked.
 */
package com.beldario.conmonbase.util;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldario.conmonbase.widget.ImageLoade.ImageConfigImpl;
import com.beldario.conmonbase.widget.ImageLoade.ImageLoader;

public class ImgGlideUtil {
    /**
     * The int parameter is a resource id handed to setResource, with img_holder as the
     * placeholder.
     */
    public static void imgLoadeRrs(Context context, int url, ImageView img) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .isResource(true)
                .placeholder(R.drawable.img_holder)
                .setResource(url)
                .imageView(img)
                .build());
    }

    public static void imgLoade(Context context, String url, ImageView img) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(R.drawable.img_holder)
                .url(url)
                .imageView(img)
                .build());

    }

    public static void imgLoadeRound(Context context, String url, ImageView img) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(R.drawable.img_holder)
                .setRound(true)
                .url(url)
                .imageView(img)
                .build());

    }

    /**
     * blurValue goes straight into the config together with setBlur(true); no range check is made
     * here.
     */
    public static void imgLoadeBlur(Context context, int blurValue, String url, ImageView img) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(R.drawable.img_holder)
                .setBlur(true)
                .blurValue(blurValue)
                .url(url)
                .imageView(img)
                .build());
    }

    /**
     * Loads the int as an animated GIF through Glide directly, bypassing ImageLoader, so no
     * placeholder is set.
     */
    public static void imgLoadeGIF(final Context context, int url, ImageView img) {
        if (context != null) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(img);
        }

    }

    /**
     * Unlike the other config-based helpers, this one sets no placeholder at all.
     */
    public static void imgLoadeResourceBlur(Context context, int blurValue, int url, ImageView img) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .isResource(true)
                .setBlur(true)
                .blurValue(blurValue)
                .setResource(url)
                .imageView(img)
                .build());
    }

    public static void imgLoadeHolder(Context context, String url, ImageView img, int idPlaceholder) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(idPlaceholder)
                .url(url)
                .imageView(img)
                .build());
    }

    /**
     * The idErrorholder id is set through placeholder(), not through a separate error setting, and
     * is combined with the round flag.
     */
    public static void imgLoadeRoundError(Context context, String url, ImageView img, int idErrorholder) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .setRound(true)
                .placeholder(idErrorholder)
                .url(url)
                .imageView(img)
                .build());
    }

    /**
     * Builds the same config as imgLoadeHolder; in both, the given id becomes the placeholder.
     */
    public static void imgLoadeError(Context context, String url, ImageView img, int idErrorholder) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(idErrorholder)
                .url(url)
                .imageView(img)
                .build());
    }

    public static void imgLoadeStag(Context context, String url, ImageView img, int idErrorholder) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(idErrorholder)
                .url(url)
                .setStag(true)
                .imageView(img)
                .build());
    }

    /**
     * imgHeight is passed to setImgHig together with setQuan(true).
     */
    public static void imgLoadeQuan(Context context, String url, ImageView img, int idErrorholder, int imgHeight) {
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .placeholder(idErrorholder)
                .url(url)
                .setQuan(true)
                .setImgHig(imgHeight)
                .imageView(img)
                .build());
    }

    /**
     * Decodes the URL as a Bitmap and delivers it to a TransformationUtilsAuto target built from
     * the context and view, rather than into the view directly.
     */
    public static void imgLoadeAuto(Context context, String url, ImageView img) {
        if (context != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new TransformationUtilsAuto(context, img));
        }

    }



    /**
     * Same as the String overload, but loads from a resource id.
     */
    public static void imgLoadeAuto(Context context, int id, ImageView img) {
        if (context != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(id)
                    .into(new TransformationUtilsAuto(context, img));
        }

    }

}
