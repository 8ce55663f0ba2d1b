/*
 * Connects WebActivity's view fields and click handler to views in a layout. The constructor looks
 * up each id in the given source view and stores the result in the matching field, failing if a
 * required view is missing or of the wrong type. Five views also get a debouncing click listener
 * that forwards to onViewClicked. Those views are kept here so unbind can remove the listeners.
 * unbind clears every bound field and listener, and it may run only once per binding.
 */
package com.beldario.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.web.X5WebView;
import com.beldario.module.main.R;

public class WebActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WebActivity target;
    private View viewRootBack;
    private View viewShareBt;
    private View viewTvWebSetting;
    private View viewRootSetting;
    private View viewCenterSelect;

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the failure message if the id is missing or
        // the view has another type.
        target.tvWebBack = Utils.findRequiredViewAsType(source, R.id.tv_web_back, "field 'tvWebBack'", TextView.class);
        // A clickable view is found once, cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.root_back, "field 'rootBack' and method 'onViewClicked'");
        target.rootBack = Utils.castView(view, R.id.root_back, "field 'rootBack'", LinearLayout.class);
        viewRootBack = view;
        // Each press goes through the debouncing listener to onViewClicked, which picks the action
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleview_ll = Utils.findRequiredViewAsType(source, R.id.titleview_ll, "field 'titleview_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onViewClicked'");
        target.shareBt = Utils.castView(view, R.id.share_bt, "field 'shareBt'", ImageButton.class);
        viewShareBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_web_setting, "field 'tvWebSetting' and method 'onViewClicked'");
        target.tvWebSetting = Utils.castView(view, R.id.tv_web_setting, "field 'tvWebSetting'", TextView.class);
        viewTvWebSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_setting, "field 'rootSetting' and method 'onViewClicked'");
        target.rootSetting = Utils.castView(view, R.id.root_setting, "field 'rootSetting'", LinearLayout.class);
        viewRootSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'mWebView'", X5WebView.class);
        view = Utils.findRequiredView(source, R.id.centerSelect, "field 'centerSelect' and method 'onViewClicked'");
        target.centerSelect = Utils.castView(view, R.id.centerSelect, "field 'centerSelect'", TextView.class);
        viewCenterSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerTitleTv = Utils.findRequiredViewAsType(source, R.id.centerTitleTv, "field 'centerTitleTv'", TextView.class);
        target.centerLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'centerLl'", RelativeLayout.class);
        // line is bound as a plain View, so no cast is needed. onViewClicked anchors the drop-down
        // on it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWebBack = null;
        target.rootBack = null;
        target.titleview_ll = null;
        target.shareBt = null;
        target.tvWebSetting = null;
        target.rootSetting = null;
        target.mWebView = null;
        target.centerSelect = null;
        target.centerTitleTv = null;
        target.centerLl = null;
        target.line = null;

        // Listeners are removed so the kept views no longer call back into the activity.
        viewRootBack.setOnClickListener(null);
        viewRootBack = null;
        viewShareBt.setOnClickListener(null);
        viewShareBt = null;
        viewTvWebSetting.setOnClickListener(null);
        viewTvWebSetting = null;
        viewRootSetting.setOnClickListener(null);
        viewRootSetting = null;
        viewCenterSelect.setOnClickListener(null);
        viewCenterSelect = null;
    }
}
