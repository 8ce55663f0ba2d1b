/*
 * Binds HomeLotteryFragment's views from its inflated layout and undoes the binding. The
 * constructor sets the three display fields and stores the clickable container, whose debounced
 * listener forwards taps to onViewClicked. unbind() nulls those fields, removes the listener and
 * throws if it is called a second time.
 */
package com.beldario.module.main.fragment;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class HomeLotteryFragment_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind(), which is how a repeated call is detected.
     */
    private HomeLotteryFragment fragment;
    private View fragmentLotteryView;

    @UiThread
    public HomeLotteryFragment_ViewBinding(final HomeLotteryFragment fragment, View view) {
        this.fragment = fragment;
        fragment.text_ll = Utils.findRequiredViewAsType(view, R.id.home_text_ll, "field 'text_ll'", RecyclerView.class);
        fragment.tv_miaoshu = Utils.findRequiredViewAsType(view, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
        fragment.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        // The container is kept both as the typed fragment field and in fragmentLotteryView, so
        // unbind() can still reach it to remove its listener.
        View lotteryView = Utils.findRequiredView(view, R.id.fra_home_lottery_ll, "field 'fra_home_lottery_ll' and method 'onViewClicked'");
        fragment.fra_home_lottery_ll = Utils.castView(lotteryView, R.id.fra_home_lottery_ll, "field 'fra_home_lottery_ll'", LinearLayout.class);
        this.fragmentLotteryView = lotteryView;
        lotteryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLotteryFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.text_ll = null;
            fragment.tv_miaoshu = null;
            fragment.tv_date = null;
            fragment.fra_home_lottery_ll = null;
            // The anonymous listener captures the fragment, so removing it stops the view from
            // holding the fragment after unbinding.
            this.fragmentLotteryView.setOnClickListener(null);
            this.fragmentLotteryView = null;
            return;
        }
        // Reached only when unbind() runs again on an already cleared binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
