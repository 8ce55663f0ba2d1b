/*
 * Wires the views of the scan screen's layout into a ZxingActionActivity and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under the given root and casts it to the field's declared type. It stores each view on the
 * activity, then attaches a debouncing click listener to seven of them that forwards to the
 * activity's onViewClicked or onClick. Two drawables are also loaded into the activity at bind
 * time. unbind reverses this once: it nulls the view fields, removes the seven listeners and drops
 * the activity reference, so it must follow a completed constructor and may be called only once.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.Context;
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

public class ZxingActionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is non-null from construction until unbind, and null afterwards
     * marks the binding as cleared.
     */
    private ZxingActionActivity target;

    /**
     * Raw references to every view that received a click listener, kept here so unbind can detach
     * the listeners after the activity's own fields have been nulled.
     */
    private View captureMaskTopView;
    private View scanLineView;
    private View scanCropClickView;
    private View blueTopView;
    private View zxingviewImLeftView;
    private View zxingviewImRightView;
    private View tvHelpTipsView;

    /**
     * Must run on the UI thread with a root view that contains every id below. A missing id, or a
     * view of the wrong class, makes the Utils lookups throw and stops binding part way, with
     * earlier fields already assigned on the activity.
     */
    @UiThread
    public ZxingActionActivity_ViewBinding(final ZxingActionActivity target, View source) {
        this.target = target;

        // The quoted string is not a lookup key; it only names the field in the exception text if
        // the view is missing or has the wrong type.
        target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
        View view;
        // Clickable views are fetched untyped first and cast separately, because the untyped
        // reference is needed both for the listener and for the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.capture_mask_top, "field 'captureMaskTop' and method 'onViewClicked'");
        target.captureMaskTop = Utils.castView(view, R.id.capture_mask_top, "field 'captureMaskTop'", ImageView.class);
        captureMaskTopView = view;
        // The debouncing listener filters clicks that arrive before the main thread has re-enabled
        // it after the previous one. It passes the clicked view on, so one handler can serve all
        // these sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the captured constructor parameter, not this.target, so the
                // listener keeps reaching the activity until unbind removes it.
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
        // No cast here: the field takes a plain View, so only the presence of the id is checked.
        view = Utils.findRequiredView(source, R.id.blue_top, "field 'blueTop' and method 'onViewClicked'");
        target.blueTop = view;
        blueTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are fetched and cast in one call and need no entry in the
        // listener fields.
        target.captureMaskBottom = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom, "field 'captureMaskBottom'", ImageView.class);
        target.captureMaskLeft = Utils.findRequiredViewAsType(source, R.id.capture_mask_left, "field 'captureMaskLeft'", ImageView.class);
        target.captureMaskRight = Utils.findRequiredViewAsType(source, R.id.capture_mask_right, "field 'captureMaskRight'", ImageView.class);
        target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.zingOne = Utils.findRequiredViewAsType(source, R.id.zing_one, "field 'zingOne'", LinearLayout.class);
        target.zingTwo = Utils.findRequiredViewAsType(source, R.id.zing_two, "field 'zingTwo'", LinearLayout.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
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
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
        target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
        target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
        target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
        // Also kept as a plain View, with no type check.
        target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        // Unlike the other clickable views, this one forwards to the activity's onClick rather
        // than onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_help_tips, "field 'mTvHelpTips' and method 'onClick'");
        target.mTvHelpTips = Utils.castView(view, R.id.tv_help_tips, "field 'mTvHelpTips'", TextView.class);
        tvHelpTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llHelpTips = Utils.findRequiredViewAsType(source, R.id.ll_help_tips, "field 'llHelpTips'", LinearLayout.class);

        // Resources are read from the root view's context. The two drawables are loaded once here
        // and, unlike the view fields, are not cleared by unbind.
        Context context = source.getContext();
        target.home_zing_left_true = ContextCompat.getDrawable(context, R.drawable.home_zing_left_true);
        target.home_zing_left = ContextCompat.getDrawable(context, R.drawable.home_zing_left);
    }

    /**
     * Releases the binding; any subclass override must call this one, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZxingActionActivity target = this.target;
        // A second call finds the reference already cleared and throws here instead of failing
        // later on the null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from here on any further unbind call hits the check above.
        this.target = null;

        // Nulling the activity's view fields lets the view hierarchy be released even while the
        // activity object lives on. Activity code that touches these fields after unbind will see
        // null.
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
        target.mTvHelpTips = null;
        target.llHelpTips = null;

        // Removing each listener drops the reference to the activity that the listener captured;
        // each view field is nulled right after its listener is removed.
        captureMaskTopView.setOnClickListener(null);
        captureMaskTopView = null;
        scanLineView.setOnClickListener(null);
        scanLineView = null;
        scanCropClickView.setOnClickListener(null);
        scanCropClickView = null;
        blueTopView.setOnClickListener(null);
        blueTopView = null;
        zxingviewImLeftView.setOnClickListener(null);
        zxingviewImLeftView = null;
        zxingviewImRightView.setOnClickListener(null);
        zxingviewImRightView = null;
        tvHelpTipsView.setOnClickListener(null);
        tvHelpTipsView = null;
    }
}
