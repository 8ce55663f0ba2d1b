/*
 * ButterKnife binding for RedEnvelopesDetailsAdapter.ViewHolder. The constructor finds the row's
 * five text views by id and stores them on the holder, and unbind nulls them and forgets the
 * holder.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class RedEnvelopesDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedEnvelopesDetailsAdapter.ViewHolder target;

  @UiThread
  public RedEnvelopesDetailsAdapter$ViewHolder_ViewBinding(RedEnvelopesDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not a
    // TextView, and the message names the field.
    target.nameWechar = Utils.findRequiredViewAsType(source, R.id.tv_name_wechar, "field 'nameWechar'", TextView.class);
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'redMoney'", TextView.class);
    target.timeRed = Utils.findRequiredViewAsType(source, R.id.tv_time_red, "field 'timeRed'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTemporary = Utils.findRequiredViewAsType(source, R.id.tv_temporary, "field 'tvTemporary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesDetailsAdapter.ViewHolder target = this.target;
    // Unbinding twice fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameWechar = null;
    target.redMoney = null;
    target.timeRed = null;
    target.tvType = null;
    target.tvTemporary = null;
  }
}
