/*
 * Finds the root, text and state-icon views of a MenuAdapter row and stores them in its holder. It
 * also resolves the holder's selected and unselected text colours. unbind clears the view
 * references.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder holder;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each required lookup throws if its id is absent from the row or has another view type, so a
    // layout mismatch fails while the holder is being built.
    holder.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", RelativeLayout.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", TextView.class);
    holder.ivState = Utils.findRequiredViewAsType(source, R.id.item_iv_state, "field 'ivState'", ImageView.class);

    Context context = source.getContext();
    // colorSelect and colorUnSelect take their values from colorMenuSelect and color_text_tip,
    // resolved from the row view's Context.
    holder.colorSelect = ContextCompat.getColor(context, R.color.colorMenuSelect);
    holder.colorUnSelect = ContextCompat.getColor(context, R.color.color_text_tip);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is dropped first, so a repeated unbind throws. Only the view fields are cleared,
    // while the two int colours keep their values.
    this.holder = null;

    holder.root = null;
    holder.tvContent = null;
    holder.ivState = null;
  }
}
