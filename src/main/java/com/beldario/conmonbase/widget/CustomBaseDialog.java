/*
 * Creates a themed dialog whose content, size, position, animation and dismissal rules are
 * gathered by a fluent Builder. Builder.view inflates a layout, the other setters edit that
 * layout's children or record settings, and build copies it all into a new dialog. When the dialog
 * is created, onCreate installs the layout and applies the cancel flags. It also writes gravity,
 * animation and size into the window's layout parameters, turning a zero size into full width and
 * wrapped height.
 */
package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.widget.banner.GlideImageLoader;

import java.util.ArrayList;

public class CustomBaseDialog extends Dialog {

    private Context context;
    /**
     * Pixel sizes from the builder. 0 means unset and is resolved in onCreate, while negative
     * values such as MATCH_PARENT or WRAP_CONTENT pass through unchanged.
     */
    private int height, width;
    /**
     * Window animation style resource, or -1 to fall back to R.style.dialog_center_anim.
     */
    private int anim;
    private int gravity;
    private boolean isCancel = true;
    private boolean isback = true;
    private View view;

    private CustomBaseDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.anim = builder.anim;
        this.gravity = builder.gravity;
        this.isCancel = builder.isCancel;
        this.isback = builder.isback;
        this.view = builder.view;
    }

    private CustomBaseDialog(Builder builder, int style) {
        super(builder.context, style);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.anim = builder.anim;
        this.gravity = builder.gravity;
        this.isCancel = builder.isCancel;
        this.isback = builder.isback;
        this.view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout inflated by Builder.view becomes the content, and without that call view is
        // null.
        setContentView(view);
        setCanceledOnTouchOutside(isCancel);
        // setCancelable runs after setCanceledOnTouchOutside, which can switch cancelable on by
        // itself, so isback false still blocks both back-key and outside-touch dismissal.
        setCancelable(isback);
        if (anim == -1) {
            anim = R.style.dialog_center_anim;
        }
        Window window = this.getWindow();
        if (null != window) {
            window.setWindowAnimations(anim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = gravity;
            // Example: width 600 and height 0 gives a window 600 pixels wide with WRAP_CONTENT
            // height, and both 0 gives MATCH_PARENT width with WRAP_CONTENT height.
            if (height == 0 && width == 0) {
                width = WindowManager.LayoutParams.MATCH_PARENT;
                height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (height == 0) {
                height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (width == 0) {
                width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            wl.height = height;
            wl.width = width;
            window.setAttributes(wl);
        }
    }

    /**
     * Returns the inflated root, or null when Builder.view was never called.
     */
    public View getDialogView() {
        return view;
    }

    /**
     * The result is cast to whatever View subtype the caller assigns it to, so a wrong type fails
     * with ClassCastException at the call site. Returns null when there is no view or no child
     * with that id.
     */
    public <E extends View> E findView(int id) {
        if (view != null) {
            return view.findViewById(id);
        }
        return null;

    }

    /**
     * 构建对话框：设置布局、尺寸、样式、动画和位置
     */
    public static class Builder {
        private Context context;
        private int height, width;
        /**
         * Builder defaults: an outside touch does not dismiss the dialog, but the back key does.
         */
        private boolean isCancel = false;
        private boolean isback = true;
        /**
         * -1 means no custom theme, so build uses R.style.BaseDialog.
         */
        private int style = -1;
        private int anim = -1;
        private int gravity = Gravity.CENTER;
        private View view;


        public Builder(Activity context) {
            this.context = context;
        }

        public Builder view(int resource) {
            // Inflated with no parent, so the root's layout_width and layout_height are not
            // applied and the window size from this builder governs instead. This must run before
            // any method that looks up children.
            view = LayoutInflater.from(context).inflate(resource, null);
            return this;
        }

        /**
         * 通过PX 设置 height
         *
         * @param height 高。
         */
        public Builder setHeightPX(int height) {
            // Height setters overwrite one another, so the last one called wins. Passing 0 leaves
            // the height to the default chosen in onCreate.
            this.height = height;
            return this;
        }

        /**
         * 通过PX 设置 width
         *
         * @param width 宽。
         */
        public Builder setWidthPX(int width) {
            this.width = width;
            return this;
        }


        /**
         * 通过DIP(Dip像素) 设置 height
         *
         * @param height 高。
         */
        public Builder setHeightDP(int height) {
            this.height = DensitysUtil.dip2px(context, height);
            return this;
        }


        /**
         * 通过DIP(Dip像素) 设置 width
         *
         * @param width 宽。
         */
        public Builder setWidthDP(int width) {
            this.width = DensitysUtil.dip2px(context, width);
            return this;
        }

        /**
         * 通过 DimenRes 设置 宽
         *
         * @param width R.dimen.xxx
         */
        public Builder setWidthDimenRes(int width) {
            // getDimensionPixelOffset truncates the scaled value, so a dimension that scales to
            // 10.7 pixels gives 10.
            this.width = context.getResources().getDimensionPixelOffset(width);
            return this;
        }

        /**
         * 通过 DimenRes 设置 高
         *
         * @param height R.dimen.xxx
         */
        public Builder setHeightDimenRes(int height) {
            this.height = context.getResources().getDimensionPixelOffset(height);
            return this;
        }

        /**
         * 设置样式
         */
        public Builder setStyle(int styleres) {
            this.style = styleres;
            return this;
        }

        /**
         * 设置动画
         */
        public Builder setAnim(int anim) {
            // Takes a style resource holding window animations. Passing -1 restores the default
            // chosen in onCreate.
            this.anim = anim;
            return this;
        }

        /**
         * 设置Gravity
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置显示点击消失
         */
        public Builder setIsCancel(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        /**
         * 设置显示按钮消失
         */
        public Builder setIsback(boolean isback) {
            this.isback = isback;
            return this;
        }


        /**
         * 设置控件 点击 事件
         */
        public Builder addViewOnclick(int resId, View.OnClickListener onClickListener) {
            // The lookup dereferences view and the found child directly, so a missing layout or an
            // id absent from it throws NullPointerException.
            view.findViewById(resId).setOnClickListener(onClickListener);
            return this;
        }

        /**
         * BaseDialog设置banner
         */
        public Builder addBanner(int resId, ArrayList<String> images) {
            ((Banner) view.findViewById(resId)).setImageLoader(new GlideImageLoader());
            ((Banner) view.findViewById(resId)).setImages(images);
            ((Banner) view.findViewById(resId)).setBannerAnimation(Transformer.Default);
            ((Banner) view.findViewById(resId)).start();
            // The banner is found anew for each of the four calls, and start is issued only after
            // the loader, images and transformer are in place.
            return this;
        }


        /**
         * The cast requires the id to name a TextView or a subclass of it, and any other type
         * throws ClassCastException.
         */
        public Builder setTextView(int resId, String obj) {
            ((TextView) view.findViewById(resId)).setText(obj);
            return this;
        }

        /**
         * The visibility constant passed is applied unchanged, so hindTextView and showTextView
         * behave identically, as do hindIMGView and showIMGView.
         */
        public Builder hindTextView(int resId, int hint) {
            ((TextView) view.findViewById(resId)).setVisibility(hint);
            return this;
        }

        public Builder hindIMGView(int resId, int hint) {
            ((ImageView) view.findViewById(resId)).setVisibility(hint);
            return this;
        }

        public Builder showIMGView(int resId, int show) {
            ((ImageView) view.findViewById(resId)).setVisibility(show);
            return this;
        }

        public Builder setBitmapInImgView(int resId, Bitmap bitmap) {
            ((ImageView) view.findViewById(resId)).setImageBitmap(bitmap);
            return this;
        }

        public Builder showTextView(int resId, int show) {
            ((TextView) view.findViewById(resId)).setVisibility(show);
            return this;
        }

        public Builder setTextView(int resId, SpannableStringBuilder obj) {
            ((TextView) view.findViewById(resId)).setText(obj);
            return this;
        }



        /**
         * Builder state is copied into the dialog here, so later setter calls do not affect it,
         * although the inflated view object is shared.
         */
        public CustomBaseDialog build() {
            if (style != -1) {
                return new CustomBaseDialog(this, style);
            } else {
                return new CustomBaseDialog(this, R.style.BaseDialog);
            }
        }
    }
}
