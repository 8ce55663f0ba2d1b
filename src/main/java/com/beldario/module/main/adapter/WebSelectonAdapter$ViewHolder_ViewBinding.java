/*
 * Binds the text view and clickable container of a selection row into a
 * WebSelectonAdapter.ViewHolder and clears them in unbind, which may run only once per binding.
 */
package com.beldario.module.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.main.R;

public class WebSelectonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebSelectonAdapter.ViewHolder holder;

  @UiThread
  public WebSelectonAdapter$ViewHolder_ViewBinding(WebSelectonAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Both lookups throw if the id is missing from the row or the view has another type.
    holder.item_move_tv = Utils.findRequiredViewAsType(source, R.id.item_move_tv, "field 'item_move_tv'", TextView.class);
    holder.item_click = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'item_click'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSelectonAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes any later unbind throw.
    this.holder = null;

    holder.item_move_tv = null;
    holder.item_click = null;
  }
}
