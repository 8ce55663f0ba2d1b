/*
 * Binds a row holder of UpperScreenInfoAdapter: the constructor looks up six views under source by
 * id and casts them into the holder's fields, then loads three state strings from resources.
 * unbind later releases the view fields, and it can run only once.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class UpperScreenInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpperScreenInfoAdapter.ViewHolder target;

  @UiThread
  public UpperScreenInfoAdapter$ViewHolder_ViewBinding(UpperScreenInfoAdapter.ViewHolder target,
      View source) {
    // The stored holder also works as the bound flag that unbind checks and clears.
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type, so a layout change fails here rather than later as a null.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tv_day, "field 'tvDay'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_tv_state, "field 'tvState'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tv_month, "field 'tvMonth'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recycler'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.item_tv_tip, "field 'tvTip'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textStateIng = res.getString(R.string.text_state_ing);
    target.textStateOn = res.getString(R.string.text_state_on);
    target.textStateUn = res.getString(R.string.text_state_un);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperScreenInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws; only the view fields are cleared, and the three strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvState = null;
    target.tvMonth = null;
    target.recycler = null;
    target.tvContent = null;
    target.tvTip = null;
  }
}
