/*
 * Connects an EventsListActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field, sends clicks on the empty placeholder to the activity's onClick and
 * resolves the white color. unbind clears the view fields and removes the click listener; it works
 * only once per binding.
 */
package com.beldario.module.interaction.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.interaction.R;

public class EventsListActivity_ViewBinding implements Unbinder {
    private EventsListActivity activity;
    /**
     * Kept so that unbind can remove the click listener after the activity's field has been
     * cleared.
     */
    private View honorEmptyView;

    @UiThread
    public EventsListActivity_ViewBinding(EventsListActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so the layout must contain all of these ids.
        target.recyclerViewEvents = Utils.findRequiredViewAsType(source,
                R.id.recycler_events, "field 'recyclerViewEvents'", RecyclerView.class);
        target.refreshEvents = Utils.findRequiredViewAsType(source,
                R.id.refresh_events, "field 'refreshEvents'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.honor_empty,
                "field 'honorEmpty' and method 'onClick'");
        target.honorEmpty = Utils.castView(view, R.id.honor_empty,
                "field 'honorEmpty'", RelativeLayout.class);
        honorEmptyView = view;
        // The debouncing listener collapses rapid repeated taps into a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.imgEventTop = Utils.findRequiredViewAsType(source,
                R.id.img_event_top, "field 'imgEventTop'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source,
                R.id.ll_layout, "field 'llLayout'", LinearLayout.class);

        Context context = source.getContext();
        // An int copy of the color, so unbind has nothing to clear for it.
        target.white = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventsListActivity target = this.activity;
        // A second call finds activity already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.recyclerViewEvents = null;
        target.refreshEvents = null;
        target.honorEmpty = null;
        target.imgEventTop = null;
        target.llLayout = null;


        honorEmptyView.setOnClickListener(null);
        honorEmptyView = null;
    }
}
