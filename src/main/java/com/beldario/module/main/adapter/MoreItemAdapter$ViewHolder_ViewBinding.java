package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


/**
 * Looks up the label and the clickable container of one grid cell and stores them in a
 * MoreItemAdapter.ViewHolder. unbind nulls both fields and may run only once.
 */
public class MoreItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreItemAdapter.ViewHolder target;

  @UiThread
  public MoreItemAdapter$ViewHolder_ViewBinding(MoreItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_move_tv = Utils.findRequiredViewAsType(source, R.id.item_move_tv, "field 'item_move_tv'", TextView.class);
    // The lookup throws if item_click is missing from the cell layout or is not a RelativeLayout.
    target.item_click = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'item_click'", RelativeLayout.class);
  }

  @Override
  @CallSuper
public void unbind() {
    MoreItemAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_move_tv = null;
    target.item_click = null;
  }
}
