/*
 * Connects a PlawListFragment to its inflated layout and later disconnects it. The constructor
 * looks up five required views by id: the list, the refresh layout, and the empty-state image,
 * text and container. It stores each in the fragment's field, and any missing view throws. unbind
 * sets all five fields to null and can run only once.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.main.R;

public class PlawListFragment_ViewBinding implements Unbinder {
  private PlawListFragment target;

  @UiThread
  public PlawListFragment_ViewBinding(PlawListFragment target, View source) {
    this.target = target;

    // These fields must be set before the fragment's initData runs, because initData calls methods
    // on the list, the refresh layout and the empty container.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.plaw_list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.plaw_list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRetryImage = Utils.findRequiredViewAsType(source, R.id.empty_retry_image, "field 'emptyRetryImage'", ImageView.class);
    target.emptyRetryTv = Utils.findRequiredViewAsType(source, R.id.empty_retry_tv, "field 'emptyRetryTv'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlawListFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.emptyRetryImage = null;
    target.emptyRetryTv = null;
    target.llEmpty = null;
  }
}
