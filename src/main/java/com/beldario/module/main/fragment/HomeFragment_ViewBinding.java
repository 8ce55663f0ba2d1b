/*
 * Binds the views of a HomeFragment layout to the fragment's fields and wires their taps, and
 * later undoes that binding. The constructor looks up each required view by id, stores typed views
 * in the fragment's fields and attaches debounced click listeners that all forward to
 * HomeFragment.onViewClicked. It also resolves four colors from the view's context into int
 * fields. unbind() reverses this: it nulls the fragment's fields, removes every listener it added
 * and drops its own references. It can run only once per instance; a second call throws.
 */
package com.beldario.module.main.fragment;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.CustomShapTextView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses null here as its "already
     * cleared" marker.
     */
    private HomeFragment homeFragment;
    /**
     * The eight clickable views are kept here only so unbind() can remove their listeners; three
     * of them (message, code, login) are never stored in the fragment.
     */
    private View titleLeftView;
    private View homeSearchView;
    private View homeNearbyshopView;
    private View homeLuckyshopView;
    private View emptyRetryView;
    private View homeMsgView;
    private View homeCodeView;
    private View homeLoginView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment homeFragment, View view) {
        this.homeFragment = homeFragment;
        homeFragment.srlHome = Utils.findRequiredViewAsType(view, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        // Looked up as a plain View first because the same instance is needed twice: cast into the
        // typed fragment field and kept untyped for attaching and later removing the listener.
        View titleLeftButton = Utils.findRequiredView(view, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
        homeFragment.titleLeft = Utils.castView(titleLeftButton, R.id.title_left, "field 'titleLeft'", LinearLayout.class);
        this.titleLeftView = titleLeftButton;
        // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
        // the clicked view's id; the debouncing listener drops a rapid second tap.
        titleLeftButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        homeFragment.homeHeader = Utils.findRequiredViewAsType(view, R.id.rl_search_header, "field 'homeHeader'", RelativeLayout.class);
        homeFragment.homCity = Utils.findRequiredViewAsType(view, R.id.iv_home_city, "field 'homCity'", TextView.class);
        View searchButton = Utils.findRequiredView(view, R.id.tv_home_search, "field 'homeSearch' and method 'onViewClicked'");
        homeFragment.homeSearch = Utils.castView(searchButton, R.id.tv_home_search, "field 'homeSearch'", TextView.class);
        this.homeSearchView = searchButton;
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        homeFragment.titleMsg = Utils.findRequiredViewAsType(view, R.id.home_titleMsg, "field 'titleMsg'", CustomShapTextView.class);
        View nearbyshopButton = Utils.findRequiredView(view, R.id.home_nearbyshop, "field 'homeNearbyshop' and method 'onViewClicked'");
        homeFragment.homeNearbyshop = Utils.castView(nearbyshopButton, R.id.home_nearbyshop, "field 'homeNearbyshop'", FrameLayout.class);
        this.homeNearbyshopView = nearbyshopButton;
        nearbyshopButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        homeFragment.homeNearbyshopIm = Utils.findRequiredViewAsType(view, R.id.home_nearbyshop_im, "field 'homeNearbyshopIm'", ImageView.class);
        homeFragment.homeNearbyshopTV = Utils.findRequiredViewAsType(view, R.id.home_nearbyshop_tv, "field 'homeNearbyshopTV'", TextView.class);
        View luckyshopButton = Utils.findRequiredView(view, R.id.home_luckyshop, "field 'homeLuckyshop' and method 'onViewClicked'");
        homeFragment.homeLuckyshop = Utils.castView(luckyshopButton, R.id.home_luckyshop, "field 'homeLuckyshop'", FrameLayout.class);
        this.homeLuckyshopView = luckyshopButton;
        luckyshopButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        homeFragment.homeLuckyshopIm = Utils.findRequiredViewAsType(view, R.id.home_luckyshop_im, "field 'homeLuckyshopIm'", ImageView.class);
        homeFragment.homeLuckyshopTV = Utils.findRequiredViewAsType(view, R.id.home_luckyshop_tv, "field 'homeLuckyshopTV'", TextView.class);
        homeFragment.oneShopRecyclerview = Utils.findRequiredViewAsType(view, R.id.home_luckyshop_recyclerview, "field 'oneShopRecyclerview'", RecyclerView.class);
        homeFragment.homeDateRecyclerview = Utils.findRequiredViewAsType(view, R.id.home_data_recyclerview, "field 'homeDateRecyclerview'", RecyclerView.class);
        // The empty or retry view takes taps like the buttons, so tapping it reaches onViewClicked
        // the same way.
        View emptyButton = Utils.findRequiredView(view, R.id.empty_retry_view, "field 'emptyView' and method 'onViewClicked'");
        homeFragment.emptyView = Utils.castView(emptyButton, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
        this.emptyRetryView = emptyButton;
        emptyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        // These last three views have a listener but no fragment field, so the fragment can only
        // see them through the view passed to onViewClicked.
        View messageButton = Utils.findRequiredView(view, R.id.ll_home_msg, "method 'onViewClicked'");
        this.homeMsgView = messageButton;
        messageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        View codeButton = Utils.findRequiredView(view, R.id.ll_home_code, "method 'onViewClicked'");
        this.homeCodeView = codeButton;
        codeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        View loginButton = Utils.findRequiredView(view, R.id.ll_home_login, "method 'onViewClicked'");
        this.homeLoginView = loginButton;
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFragment.onViewClicked(view);
            }
        });
        // The colors are read once at bind time from the view's context, so the fragment gets
        // plain int values and not resource ids.
        Context context = view.getContext();
        homeFragment.homenoShopSel = ContextCompat.getColor(context, R.color.homeno_shop_sel);
        homeFragment.homenoShopUnSel = ContextCompat.getColor(context, R.color.homeno_shop_unsel);
        homeFragment.homeBannerCheckedColor = ContextCompat.getColor(context, R.color.home_red_checked_color);
        homeFragment.homeBannerUnCheckedColor = ContextCompat.getColor(context, R.color.home_red_normal_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then nulled before any other clearing, so any later
        // call to unbind() finds null and reaches the throw.
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment != null) {
            this.homeFragment = null;
            // Nulling the fragment's view fields lets the view tree be collected while the
            // fragment object itself stays alive.
            homeFragment.srlHome = null;
            homeFragment.titleLeft = null;
            homeFragment.homeHeader = null;
            homeFragment.homCity = null;
            homeFragment.homeSearch = null;
            homeFragment.titleMsg = null;
            homeFragment.homeNearbyshop = null;
            homeFragment.homeNearbyshopIm = null;
            homeFragment.homeNearbyshopTV = null;
            homeFragment.homeLuckyshop = null;
            homeFragment.homeLuckyshopIm = null;
            homeFragment.homeLuckyshopTV = null;
            homeFragment.oneShopRecyclerview = null;
            homeFragment.homeDateRecyclerview = null;
            homeFragment.emptyView = null;
            // Each anonymous listener captures the fragment, so it has to be removed from its view
            // as well as the field being nulled, or the view would still hold the fragment.
            this.titleLeftView.setOnClickListener(null);
            this.titleLeftView = null;
            this.homeSearchView.setOnClickListener(null);
            this.homeSearchView = null;
            this.homeNearbyshopView.setOnClickListener(null);
            this.homeNearbyshopView = null;
            this.homeLuckyshopView.setOnClickListener(null);
            this.homeLuckyshopView = null;
            this.emptyRetryView.setOnClickListener(null);
            this.emptyRetryView = null;
            this.homeMsgView.setOnClickListener(null);
            this.homeMsgView = null;
            this.homeCodeView.setOnClickListener(null);
            this.homeCodeView = null;
            this.homeLoginView.setOnClickListener(null);
            this.homeLoginView = null;
            return;
        }
        // Reached only when unbind() is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
