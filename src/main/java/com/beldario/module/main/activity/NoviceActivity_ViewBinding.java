/*
 * Binds NoviceActivity's noviceRecycler and noviceRefresh to the views novice_recycler and
 * novice_refresh in the given source. unbind sets both to null, so the activity holds no view
 * references afterwards.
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

public class NoviceActivity_ViewBinding implements Unbinder {
  private NoviceActivity target;

  @UiThread
  public NoviceActivity_ViewBinding(NoviceActivity target, View source) {
    this.target = target;

    target.noviceRecycler = Utils.findRequiredViewAsType(source, R.id.novice_recycler, "field 'noviceRecycler'", RecyclerView.class);
    // Each lookup throws if its view is missing or has the wrong type, so a layout without both
    // ids fails as soon as it is bound.
    target.noviceRefresh = Utils.findRequiredViewAsType(source, R.id.novice_refresh, "field 'noviceRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noviceRecycler = null;
    target.noviceRefresh = null;
  }
}
