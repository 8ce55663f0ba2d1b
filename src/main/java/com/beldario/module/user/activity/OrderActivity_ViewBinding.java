/*
 * Binds OrderActivity's nine view fields to views in its layout by id and type, with no click
 * handlers, and clears them again in unbind.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws
   * IllegalStateException naming the field. The layout passed as source must therefore define all
   * nine ids.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvNumbering'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_lo, "field 'tvStatus'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_mailno, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_lo, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_lo, "field 'tvPhone'", TextView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres_lo, "field 'tvAddres'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_select_addre, "field 'mRecycler'", RecyclerView.class);
  }

  /**
   * target is set to null before the fields are cleared, so a second call throws
   * IllegalStateException. After unbind, the activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumbering = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvBrand = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddres = null;
    target.mRecycler = null;
  }
}
