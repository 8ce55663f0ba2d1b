/*
 * Binds a ZxingActivity to the views of its layout and releases them again, following
 * ButterKnife's Unbinder contract. The constructor resolves each id under the root view, casts it
 * to the field's type and assigns it to the activity. It gives ten of those views a debouncing
 * click listener that forwards every tap to the single onViewClicked handler. After the views, it
 * loads four drawables and two strings from the root's context into the activity. unbind runs once
 * after binding: it nulls the view fields, removes the ten listeners and drops the activity
 * reference.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomShapTextView;

public class ZxingActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; non-null until unbind, which uses null as its already-cleared marker.
     */
    private ZxingActivity target;

    /**
     * One untyped reference per view that got a listener. unbind needs these to detach the ten
     * listeners, since the activity's matching fields are nulled before that step.
     */
    private View captureMaskTopView;
    private View scanLineView;
    private View scanCropClickView;
    private View blueTopView;
    private View imgLeftView;
    private View imgRightView;
    private View zxingviewImLeftView;
    private View zxingviewImRightView;
    private View imgShowView;
    private View llImgView;

    /**
     * Must be called on the UI thread with a root that holds every referenced id. The first
     * missing id or mismatched view class throws from Utils and leaves the binding half done, with
     * earlier fields already set on the activity.
     */
    @UiThread
    public ZxingActivity_ViewBinding(final ZxingActivity target, View source) {
        this.target = target;

        // The description string only feeds the exception message when the lookup or cast fails.
        target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.capture_mask_top, "field 'captureMaskTop' and method 'onViewClicked'");
        target.captureMaskTop = Utils.castView(view, R.id.capture_mask_top, "field 'captureMaskTop'", ImageView.class);
        captureMaskTopView = view;
        // Debouncing drops clicks arriving before the main thread has re-enabled it after the last
        // one. The clicked view is passed on so the one handler can serve all ten sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Uses the final constructor parameter, so the listener still reaches the activity
                // after this.target is cleared, and stops only when unbind removes it.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine' and method 'onViewClicked'");
        target.scanLine = Utils.castView(view, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
        scanLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView' and method 'onViewClicked'");
        target.scanCropView = Utils.castView(view, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
        scanCropClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Stored as a plain View, so there is no cast and no type check beyond the id lookup.
        view = Utils.findRequiredView(source, R.id.blue_top, "field 'blueTop' and method 'onViewClicked'");
        target.blueTop = view;
        blueTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call and need no field of their
        // own in this class.
        target.captureMaskBottom = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom, "field 'captureMaskBottom'", ImageView.class);
        target.captureMaskLeft = Utils.findRequiredViewAsType(source, R.id.capture_mask_left, "field 'captureMaskLeft'", ImageView.class);
        target.captureMaskRight = Utils.findRequiredViewAsType(source, R.id.capture_mask_right, "field 'captureMaskRight'", ImageView.class);
        target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
        // Here imgLeft is clickable and gets a listener, so it is looked up untyped first; a
        // failure message names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.zingOne = Utils.findRequiredViewAsType(source, R.id.zing_one, "field 'zingOne'", LinearLayout.class);
        target.zingTwo = Utils.findRequiredViewAsType(source, R.id.zing_two, "field 'zingTwo'", LinearLayout.class);
        // imgRight is likewise clickable; imgRightText, fetched next, is not.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgRightText = Utils.findRequiredViewAsType(source, R.id.img_right_text, "field 'imgRightText'", TextView.class);
        target.zingThree = Utils.findRequiredViewAsType(source, R.id.zing_three, "field 'zingThree'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.zxingview_im_left, "field 'zxingview_im_left' and method 'onViewClicked'");
        target.zxingview_im_left = Utils.castView(view, R.id.zxingview_im_left, "field 'zxingview_im_left'", ImageView.class);
        zxingviewImLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.zxingviewTvLeft = Utils.findRequiredViewAsType(source, R.id.zxingview_tv_left, "field 'zxingviewTvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zxingview_im_right, "field 'zxingviewImRight' and method 'onViewClicked'");
        target.zxingviewImRight = Utils.castView(view, R.id.zxingview_im_right, "field 'zxingviewImRight'", ImageView.class);
        zxingviewImRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.zxingviewTvRight = Utils.findRequiredViewAsType(source, R.id.zxingview_tv_right, "field 'zxingviewTvRight'", TextView.class);
        // The toolbar views from here down to imgShow are plain typed lookups with no listener.
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
        target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
        target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
        target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
        target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
        // titlebarLine is also kept as an untyped View.
        target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // imgShow and llImg are both wired to onViewClicked, so a tap on either reaches the same
        // handler with a different view argument.
        view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
        target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
        imgShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
        target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        llImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Resources come from the root view's context. The drawables go through ContextCompat and
        // the strings through Resources, and all six are read once at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.home_zing_left_true = ContextCompat.getDrawable(context, R.drawable.home_zing_left_true);
        target.home_zing_left = ContextCompat.getDrawable(context, R.drawable.home_zing_left);
        target.zing_bg_two = ContextCompat.getDrawable(context, R.drawable.zing_bg_two);
        target.zing_bg_one = ContextCompat.getDrawable(context, R.drawable.zing_bg_one);
        // These two strings and the four drawables are not reset by unbind, so they stay set on
        // the activity after the views are released.
        target.owner_collection = res.getString(R.string.owner_collection);
        target.cash = res.getString(R.string.cash);
    }

    /**
     * Tears down the binding; overriding subclasses must invoke it, per CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be nulled after this.target is cleared.
        ZxingActivity target = this.target;
        // Guards against a second call, which would otherwise reach the already-nulled listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so any repeat call is stopped by the check above.
        this.target = null;

        // Each view field on the activity becomes null, so activity code that reads them after
        // unbind must handle null.
        target.scanPreview = null;
        target.captureMaskTop = null;
        target.scanLine = null;
        target.scanCropView = null;
        target.blueTop = null;
        target.captureMaskBottom = null;
        target.captureMaskLeft = null;
        target.captureMaskRight = null;
        target.scanContainer = null;
        target.imgLeft = null;
        target.zingOne = null;
        target.zingTwo = null;
        target.imgRight = null;
        target.imgRightText = null;
        target.zingThree = null;
        target.zxingview_im_left = null;
        target.zxingviewTvLeft = null;
        target.zxingviewImRight = null;
        target.zxingviewTvRight = null;
        target.bottomLl = null;
        target.toolbarTitle = null;
        target.noticeText = null;
        target.ibtnBarLeft = null;
        target.tvBarLeft = null;
        target.backLeftLl = null;
        target.tvBarRight = null;
        target.ibtnBarRight = null;
        target.cstvBadge = null;
        target.titlebarLine = null;
        target.toolbar = null;
        target.imgShow = null;
        target.llImg = null;

        // Detaching all ten listeners removes the references to the activity that the listeners
        // captured; each view field here is nulled right after its listener is removed.
        captureMaskTopView.setOnClickListener(null);
        captureMaskTopView = null;
        scanLineView.setOnClickListener(null);
        scanLineView = null;
        scanCropClickView.setOnClickListener(null);
        scanCropClickView = null;
        blueTopView.setOnClickListener(null);
        blueTopView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        zxingviewImLeftView.setOnClickListener(null);
        zxingviewImLeftView = null;
        zxingviewImRightView.setOnClickListener(null);
        zxingviewImRightView = null;
        imgShowView.setOnClickListener(null);
        imgShowView = null;
        llImgView.setOnClickListener(null);
        llImgView = null;
    }
}
