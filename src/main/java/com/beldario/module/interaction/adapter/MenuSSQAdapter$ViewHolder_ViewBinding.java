/*
 * ButterKnife view binding for MenuSSQAdapter.ViewHolder. The constructor finds the root_item
 * layout and the item_tv_name text view in the row and stores them in the holder. unbind clears
 * both fields.
 */
package com.beldario.module.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class MenuSSQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuSSQAdapter.ViewHolder target;

  @UiThread
  public MenuSSQAdapter$ViewHolder_ViewBinding(MenuSSQAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks that id or the view has a different type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_item, "field 'root'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuSSQAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvName = null;
  }
}
