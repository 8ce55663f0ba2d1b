/*
 * Connects a ShopRecomActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It sends clicks on six views to the activity's
 * single onViewClicked handler through debouncing listeners. It also preloads colors, drawables
 * and strings from the layout's context. The six clicked views are kept here as well, so that
 * unbind can detach their listeners. Construction must come before unbind, and unbind may run only
 * once: a second call finds the target cleared and throws IllegalStateException.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopRecomActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private ShopRecomActivity activityTarget;

    /**
     * Clicked views held so that unbind can remove their listeners. root_shop_back and
     * tv_shop_title have no activity field, so these references are the only handle on them.
     */
    private View rootLocationView;
    private View rootRangeView;
    private View rootSpecView;
    private View llEmptyView;
    private View rootShopBackView;
    private View tvShopTitleView;

    /**
     * Each findRequired call throws if its id is missing from source, and the quoted text names
     * the field or method in the error. A layout edit that drops any of these ids therefore fails
     * here, not later in the activity.
     */
    @UiThread
    public ShopRecomActivity_ViewBinding(final ShopRecomActivity target, View source) {
        this.activityTarget = target;
        //title current location.
        target.tvCurrentLocation = Utils.findRequiredViewAsType(source,
                R.id.tv_current_location, "field 'tvCurrentLocation'",
                TextView.class);

        // Fetched as a plain View first, because the same object is needed both as the cast field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.root_location,
                "field 'rootLocation' and method 'onViewClicked'");

        target.rootLocation = Utils.castView(view, R.id.root_location,
                "field 'rootLocation'", LinearLayout.class);

        rootLocationView = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeat taps in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clicked view shares this handler, so the activity must tell them apart by
                // view id.
                target.onViewClicked(view);
            }
        });

        //title range.
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range,
                "field 'tvRange'", TextView.class);

        target.ivRange = Utils.findRequiredViewAsType(source, R.id.iv_range,
                "field 'ivRange'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.root_range,
                "field 'rootRange' and method 'onViewClicked'");

        target.rootRange = Utils.castView(view, R.id.root_range, "field 'rootRange'",
                LinearLayout.class);

        rootRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        //title spec.
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec,
                "field 'tvSpec'", TextView.class);

        target.ivSpec = Utils.findRequiredViewAsType(source, R.id.iv_spec,
                "field 'ivSpec'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.root_spec,
                "field 'rootSpec' and method 'onViewClicked'");

        target.rootSpec = Utils.castView(view, R.id.root_spec, "field 'rootSpec'",
                LinearLayout.class);

        rootSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.rootSpinner = Utils.findRequiredViewAsType(source, R.id.root_spinner,
                "field 'rootSpinner'", LinearLayout.class);

        // Stored as a plain View because no cast type is requested.
        target.viewLine = Utils.findRequiredView(source, R.id.view_spinner_line,
                "field 'viewLine'");

        target.recycler = Utils.findRequiredViewAsType(source, R.id.shop_recom_recycler,
                "field 'recycler'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_recom_refresh,
                "field 'refreshLayout'", SmartRefreshLayout.class);

        // ll_empty is both a field and a click target, so tapping the empty-state area also
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty' and method 'onViewClicked'");

        target.ll_empty = Utils.castView(view, R.id.ll_empty, "field 'll_empty'",
                LinearLayout.class);

        llEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Only a click listener is attached here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.root_shop_back, "method 'onViewClicked'");
        rootShopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_shop_title, "method 'onViewClicked'");
        tvShopTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Colors, drawables and strings are resolved against the layout's own context.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.colorMenuNormal = ContextCompat.getColor(context, R.color.color_text_tip);
        target.colorMenuSelect = ContextCompat.getColor(context, R.color.colorMenuSelect);

        // The down and up arrows are each loaded twice from the same resource, giving the range
        // and spec menus their own Drawable objects.
        target.draSeacch = ContextCompat.getDrawable(context, R.drawable.shape_bg_search);
        target.search = ContextCompat.getDrawable(context, R.drawable.ic_search);
        target.icDown = ContextCompat.getDrawable(context, R.drawable.ic_menu_down);
        target.icUp = ContextCompat.getDrawable(context, R.drawable.ic_menu_up);
        target.icSpecDown = ContextCompat.getDrawable(context, R.drawable.ic_menu_down);
        target.icSpecUp = ContextCompat.getDrawable(context, R.drawable.ic_menu_up);

        target.textSearchTitle = resources.getString(R.string.text_back);
        target.textRange = resources.getString(R.string.text_range);
        target.textSpec = resources.getString(R.string.text_spec);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading the target into a local first lets the null check detect a second unbind.
        ShopRecomActivity target = this.activityTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activityTarget = null;
        // Nulling the view fields lets the activity drop its view references once bindings are
        // undone. Fields loaded from resources are left as they are.
        target.tvCurrentLocation = null;
        target.rootLocation = null;
        target.tvRange = null;
        target.ivRange = null;
        target.rootRange = null;
        target.tvSpec = null;
        target.ivSpec = null;
        target.rootSpec = null;
        target.rootSpinner = null;
        target.viewLine = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.ll_empty = null;


        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        rootLocationView.setOnClickListener(null);
        rootLocationView = null;
        rootRangeView.setOnClickListener(null);
        rootRangeView = null;
        rootSpecView.setOnClickListener(null);
        rootSpecView = null;
        llEmptyView.setOnClickListener(null);
        llEmptyView = null;
        rootShopBackView.setOnClickListener(null);
        rootShopBackView = null;
        tvShopTitleView.setOnClickListener(null);
        tvShopTitleView = null;

    }
}
