/*
 * Wires the three views of one history row into the fields of a HistoryAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by id inside the row view and stores it
 * in the holder. unbind nulls those fields and the stored holder, so it may run only once.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each lookup fails if the row lacks the id or the view there is of another type, and the
        // quoted field name is used in that error.
        viewHolder.tv_history = Utils.findRequiredViewAsType(view, R.id.tv_history, "field 'tv_history'", TextView.class);
        viewHolder.del_history = Utils.findRequiredViewAsType(view, R.id.del_history, "field 'del_history'", ImageView.class);
        viewHolder.history_rl = Utils.findRequiredViewAsType(view, R.id.history_rl, "field 'history_rl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.tv_history = null;
        viewHolder.del_history = null;
        viewHolder.history_rl = null;
    }

    private HistoryAdapter.ViewHolder holder;
}
