/*
 * Assembles a themed dialog through a fluent Builder that inflates a layout, edits its child views
 * in place and records window settings, then hands everything to a new dialog in build. onCreate
 * later installs that layout as content and sets the outside-touch and back-key dismissal flags.
 * It also writes gravity, animation and pixel size into the window, replacing 0 sizes with layout
 * constants. The Builder accepts any Context as well as an Activity.
 */
package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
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

public class CustomDialog extends Dialog {

    private Context context;
    /**
     * 0 marks a size as unset. Any other value, including the negative MATCH_PARENT and
     * WRAP_CONTENT constants, reaches the window unchanged.
     */
    private int height, width;
    /**
     * -1 selects R.style.dialog_center_anim in onCreate.
     */
    private int anim;
    private int gravity;
    private boolean isCancel = true;
    private boolean isback = true;
    private View view;

    private CustomDialog(Builder builder) {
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

    private CustomDialog(Builder builder, int style) {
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
        // Content comes only from Builder.view, so that call is needed before the dialog is shown.
        setContentView(view);
        setCanceledOnTouchOutside(isCancel);
        // Order matters: setCanceledOnTouchOutside(true) can switch cancelable on, and the later
        // setCancelable call decides the final state. As a result, isback false also stops outside
        // touches from dismissing the dialog.
        setCancelable(isback);
        if (anim == -1) {
            anim = R.style.dialog_center_anim;
        }
        Window window = this.getWindow();
        // With no window, none of the gravity, animation or size settings are applied.
        if (null != window) {
            window.setWindowAnimations(anim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = gravity;
            // Example: a builder given no size yields a window as wide as its parent and as tall
            // as its content.
            if (height == 0 && width == 0) {
                width = WindowManager.LayoutParams.MATCH_PARENT;
                height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // An unset height alone becomes WRAP_CONTENT, and an unset width alone fills the width.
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
     * May be null if the builder never inflated a layout.
     */
    public View getDialogView() {
        return view;
    }

    /**
     * The generic return is unchecked: the caller's target type decides the cast, so a mismatch
     * fails with ClassCastException where the result is used. Returns null when there is no view
     * or the id is unknown.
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
         * Defaults: an outside touch leaves the dialog open, and the back key closes it.
         */
        private boolean isCancel = false;
        private boolean isback = true;
        /**
         * -1 is the sentinel for the default R.style.BaseDialog theme.
         */
        private int style = -1;
        private int anim = -1;
        private int gravity = Gravity.CENTER;
        private View view;


        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * Accepts any Context, which is then used for inflation, resource lookup and dp
         * conversion.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resource) {
            // Passing no parent means the root's layout size attributes are ignored, leaving
            // sizing to the window settings. Call this before the child-editing methods, because
            // they all read view.
            view = LayoutInflater.from(context).inflate(resource, null);
            return this;
        }

        /**
         * 通过PX 设置 height
         *
         * @param height 高。
         */
        public Builder setHeightPX(int height) {
            // Later size calls replace earlier ones, whatever unit they use, and 0 restores the
            // onCreate default.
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
            // The dimension is scaled and then truncated, so 10.7 pixels becomes 10.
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
            this.anim = anim;
            return this;
        }

        /**
         * 设置Gravity
         */
        public Builder setGravity(int gravity) {
            // The value goes straight to the window's gravity, so Gravity.BOTTOM, for instance,
            // pins the dialog to the bottom edge.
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
            // Throws NullPointerException if view was not inflated or has no child with resId.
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
            // The same Banner is looked up four separate times, and the loader, images and
            // transformer are all set before start.
            return this;
        }


        public Builder setTextView(int resId, String obj) {
            ((TextView) view.findViewById(resId)).setText(obj);
            return this;
        }

        /**
         * The three setTextView overloads differ only in argument type, so span styling in a
         * SpannableString or SpannableStringBuilder is kept.
         */
        public Builder setTextView(int resId, SpannableString obj) {
            ((TextView) view.findViewById(resId)).setText(obj);
            return this;
        }
        public Builder setTextView(int resId, SpannableStringBuilder obj) {
            ((TextView) view.findViewById(resId)).setText(obj);
            return this;
        }

        /**
         * The visibility value is applied unchanged, so the hind and show methods for each view
         * type do the same thing.
         */
        public Builder hindTextView(int resId, int hint) {
            ((TextView) view.findViewById(resId)).setVisibility(hint);
            return this;
        }

        public Builder hindImgView(int resId, int hint) {
            ((ImageView) view.findViewById(resId)).setVisibility(hint);
            return this;
        }

        public Builder showImgView(int resId, int show) {
            ((ImageView) view.findViewById(resId)).setVisibility(show);
            return this;
        }

        public Builder setBitmapInImgView(int resId, Bitmap resbitmap) {
            ((ImageView) view.findViewById(resId)).setImageBitmap(resbitmap);
            return this;
        }

        /**
         * res must be a drawable resource, which the ImageView loads itself.
         */
        public Builder setResInImgView(int resId, int res) {
            ((ImageView) view.findViewById(resId)).setImageResource(res);
            return this;
        }

        public Builder showTextView(int resId, int show) {
            ((TextView) view.findViewById(resId)).setVisibility(show);
            return this;
        }


        /**
         * Settings are copied from the builder here, so later setter calls do not reach this
         * dialog, while the inflated view is the same object in both.
         */
        public CustomDialog build() {
            if (style != -1) {
                return new CustomDialog(this, style);
            } else {
                return new CustomDialog(this, R.style.BaseDialog);
            }
        }
    }
}
