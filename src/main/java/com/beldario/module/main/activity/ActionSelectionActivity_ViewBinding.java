/*
 * Binds the list and refresh views of ActionSelectionActivity by id when constructed and releases
 * them in unbind, which may run only once per binding.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionSelectionActivity_ViewBinding implements Unbinder {
    private ActionSelectionActivity target;

    @UiThread
    public ActionSelectionActivity_ViewBinding(ActionSelectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the layout has no view with this id or the view has
        // another type, so a mismatch fails at bind time instead of leaving a null field.
        target.noviceRecycler = Utils.findRequiredViewAsType(source, R.id.novice_recycler, "field 'noviceRecycler'", RecyclerView.class);
        target.noviceRefresh = Utils.findRequiredViewAsType(source, R.id.novice_refresh, "field 'noviceRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionSelectionActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noviceRecycler = null;
        target.noviceRefresh = null;
    }
}
