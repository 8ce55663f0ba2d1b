/*
 * Finds the ball badge view inside a HomelotteryItemTextAdpter row and stores it in the holder,
 * then clears it again on unbind.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomShapTextView;

public class HomelotteryItemTextAdpter$ViewHolder_ViewBinding implements Unbinder {
  private HomelotteryItemTextAdpter.ViewHolder holder;

  @UiThread
  public HomelotteryItemTextAdpter$ViewHolder_ViewBinding(HomelotteryItemTextAdpter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the row has no home_cstv_badge view or it is not a
    // CustomShapTextView, so a layout mismatch fails while the holder is being built.
    holder.home_cstv_badge = Utils.findRequiredViewAsType(source, R.id.home_cstv_badge, "field 'home_cstv_badge'", CustomShapTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is dropped before its field is cleared, so a second unbind call throws
    // instead of running twice.
    HomelotteryItemTextAdpter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.home_cstv_badge = null;
  }
}
