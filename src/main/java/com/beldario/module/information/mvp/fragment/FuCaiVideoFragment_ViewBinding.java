/*
 * Connects FuCaiVideoFragment's refresh layout and recycler fields to their views by resource id,
 * and clears those fields again when unbind is called.
 */
package com.beldario.module.information.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.information.R;

public class FuCaiVideoFragment_ViewBinding implements Unbinder {
  private FuCaiVideoFragment target;

  @UiThread
  public FuCaiVideoFragment_ViewBinding(FuCaiVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with an error naming the field if the layout lacks the
    // id or holds a view of a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fucaivideo_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.fucaivideo_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuCaiVideoFragment target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
  }
}
