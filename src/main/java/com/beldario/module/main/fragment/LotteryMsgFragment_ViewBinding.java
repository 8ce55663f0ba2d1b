/*
 * Binds the message list's RecyclerView and refresh layout from the inflated view into a
 * LotteryMsgFragment, and clears them again on unbind. The constructor throws if either required
 * view is missing from the source. unbind runs once, and a second call throws.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.main.R;

public class LotteryMsgFragment_ViewBinding implements Unbinder {
  private LotteryMsgFragment target;

  @UiThread
  public LotteryMsgFragment_ViewBinding(LotteryMsgFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.ryc_lottery_msg, "field 'mRecycler'", RecyclerView.class);
    target.refreshInter = Utils.findRequiredViewAsType(source, R.id.refresh_inter, "field 'refreshInter'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryMsgFragment target = this.target;
    // The target is cleared before the fields, so repeated unbind calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshInter = null;
  }
}
