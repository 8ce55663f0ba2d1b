package com.beldario.module.interaction;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills LuckyLotteryActivity's two view fields and its title string from an inflated view, and
 * clears the view fields again on unbind.
 */
public class LuckyLotteryActivity_ViewBinding implements Unbinder {
    private LuckyLotteryActivity target;

    @UiThread
    public LuckyLotteryActivity_ViewBinding(LuckyLotteryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_lucky, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The title is read from the resources of the source view's context, and getToolbarConfig
        // shows it as toolbar text.
        target.textTitle = res.getString(R.string.lucky_title_name);
    }

    @CallSuper
    @Override
    public void unbind() {
        LuckyLotteryActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view references are cleared, and textTitle keeps its string.
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
