/*
 * Binds the list, refresh layout and empty view of a HotNumberFragment layout to the fragment's
 * fields in the constructor, failing at once if any of the three ids is missing or has another
 * view type. unbind clears those fields, and a second unbind throws because the stored target is
 * already null.
 */
package com.beldario.module.interaction.fragment;

import com.beldario.module.interaction.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotNumberFragment_ViewBinding implements Unbinder {
  private HotNumberFragment target;

  @UiThread
  public HotNumberFragment_ViewBinding(HotNumberFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.hot_number_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_number_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.eightTwoEmpty = Utils.findRequiredViewAsType(source, R.id.eight_two_empty, "field 'eightTwoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local so the field can be cleared first, marking the binder as used.
    HotNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.eightTwoEmpty = null;
  }
}
