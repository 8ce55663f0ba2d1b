/*
 * Connects InformationFragment to its inflated layout. The constructor looks up four required
 * views, stores them in the fragment's fields and routes clicks on three of them to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and removing the
 * listeners. It may run only once, since clearing the target reference is what marks the binding
 * as no longer live.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.module.main.R;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's own fields are nulled.
     */
    private View searchTvView;
    private View tabLayoutView;
    private View viewPagerView;

    @UiThread
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables itself, then
        // calls onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tablayout, "field 'tabLayout' and method 'onViewClicked'");
        target.tabLayout = Utils.castView(view, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        tabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager' and method 'onViewClicked'");
        target.viewPager = Utils.castView(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Needs no cast because the field is a plain View, and it gets no click listener.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        if (target == null) {
            // A second unbind call lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchTv = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.status_bar_view = null;

        searchTvView.setOnClickListener(null);
        searchTvView = null;
        tabLayoutView.setOnClickListener(null);
        tabLayoutView = null;
        viewPagerView.setOnClickListener(null);
        viewPagerView = null;
    }
}
