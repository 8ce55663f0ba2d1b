/*
 * Binding object for MaterialExchangeFragment: the constructor fills its four view fields from a
 * root view, and a single unbind call clears them again, after which the object cannot be used.
 */
package com.beldario.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class MaterialExchangeFragment_ViewBinding implements Unbinder {
    private MaterialExchangeFragment target;

    @UiThread
    public MaterialExchangeFragment_ViewBinding(MaterialExchangeFragment target, View source) {
        this.target = target;

        target.materialexRefresh = Utils.findRequiredViewAsType(source, R.id.materialex_Refresh, "field 'materialexRefresh'", SmartRefreshLayout.class);
        target.materialexRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_materialex, "field 'materialexRecycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
        target.noRedtv = Utils.findRequiredViewAsType(source, R.id.no_data_redtv, "field 'noRedtv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialExchangeFragment target = this.target;
        // Clearing target before nulling the views makes a second unbind throw instead of quietly
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets a destroyed view tree be collected while the fragment
        // object lives on.
        target.materialexRefresh = null;
        target.materialexRecycler = null;
        target.emptyView = null;
        target.noRedtv = null;
    }
}
