/*
 * Static entry point for image loading that forwards every call to a shared ImageLoadEngine, whose
 * overload without a type forwards to the abstract typed one with type 0.
 */
package com.se.zhcw.common.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader2 {
    private static ImageLoadEngine engine ;


    /**
     * 加载图片
     * @param url 图片地址
     * @param imageView 图片显示控件
     * @param param 自定义的一些图片其他属性
     */
    public static void loadImage(Context context, String url, ImageView imageView, Object... param) {
        // engine must be assigned before the first call, otherwise this throws
        // NullPointerException.
        engine.loadImage(context, url, imageView, param);
    }


    public static abstract class ImageLoadEngine {
        /**
         * 以类型0加载图片
         * @param param  自定义的一些图片其他属性
         */
        public void loadImage(Context context, String url, ImageView imageView, Object... param){
            loadImage(context, 0, url, imageView, param);
        }
        public abstract void loadImage(Context context, int type, String url, ImageView imageView, Object... param);
    }
}
