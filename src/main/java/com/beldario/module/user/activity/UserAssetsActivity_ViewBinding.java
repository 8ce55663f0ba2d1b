/*
 * Wires UserAssetsActivity to its layout using ButterKnife. The constructor looks up the tab
 * strip, the pager and the empty-state view, attaches a debounced click handler to the empty view
 * and loads the title string. unbind reverses this by nulling the fields and detaching the
 * listener, and it may be called only once.
 */
package com.beldario.module.user.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.user.R2;

public class UserAssetsActivity_ViewBinding implements Unbinder {
    private UserAssetsActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View emptyRetryView;

    @UiThread
    public UserAssetsActivity_ViewBinding(final UserAssetsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
        // type.
        target.tabUserAssets = Utils.findRequiredViewAsType(source, R2.id.tab_user_assets, "field 'tabUserAssets'", SlidingTabLayout.class);
        target.pagerUserAssets = Utils.findRequiredViewAsType(source, R2.id.pager_user_assets, "field 'pagerUserAssets'", SwitchSlideViewPager.class);
        // The same view fills the emptyView field and receives clicks, so it is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R2.id.empty_retry_view, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R2.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
        emptyRetryView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so onViewClicked
        // does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The title comes from resources once at bind time and is not cleared in unbind.
        Resources res = source.getContext().getResources();
        target.assetsTitle = res.getString(R2.string.user_assets);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAssetsActivity target = this.target;
        // Clearing target first means a second unbind fails right away with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabUserAssets = null;
        target.pagerUserAssets = null;
        target.emptyView = null;

        // Detaching the listener stops the view from holding a reference back to the activity.
        emptyRetryView.setOnClickListener(null);
        emptyRetryView = null;
    }
}
