/*
 * Connects the fields of MLuckyAdapter.ViewHolder to views under one root. The constructor
 * resolves fourteen ids in a fixed order and casts each view to its declared widget type, and
 * unbind clears the same fourteen fields. After unbind the holder keeps no view references, so its
 * fields stay null until a new binding is made.
 */
package com.beldario.module.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.sdfc.R;

/**
 * Binds one game row of item_lucky_list; a missing id or another view type throws at bind time.
 */
public class MLuckyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which uses its null state to detect a
   * repeated call.
   */
  private MLuckyAdapter.ViewHolder target;

  @UiThread
  public MLuckyAdapter$ViewHolder_ViewBinding(MLuckyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so when several ids are missing the exception names the first one
    // listed.
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.tvTypeWinng = Utils.findRequiredViewAsType(source, R.id.tv_type_winng, "field 'tvTypeWinng'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDateNumber = Utils.findRequiredViewAsType(source, R.id.tv_date_number, "field 'tvDateNumber'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // mgvNumber and mgvNumber1 are separate RecyclerView instances under different ids, bound
    // independently, while mgvNumberLl is a RelativeLayout.
    target.mgvNumber = Utils.findRequiredViewAsType(source, R.id.mgv_number, "field 'mgvNumber'", RecyclerView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvBlueBall = Utils.findRequiredViewAsType(source, R.id.tv_blue_ball, "field 'tvBlueBall'", TextView.class);
    target.tvTestMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_test_machine_number, "field 'tvTestMachineNumber'", TextView.class);
    target.mgvNumberLl = Utils.findRequiredViewAsType(source, R.id.mgv_number_ll, "field 'mgvNumberLl'", RelativeLayout.class);
    target.mgvNumber1 = Utils.findRequiredViewAsType(source, R.id.mgv_number1, "field 'mgvNumber1'", RecyclerView.class);
    target.btTrend = Utils.findRequiredViewAsType(source, R.id.bt_trend, "field 'btTrend'", Button.class);
    target.btWinningInquire = Utils.findRequiredViewAsType(source, R.id.bt_winning_inquire, "field 'btWinningInquire'", Button.class);
    // Uses findRequiredView without a type, so any View under item_layout is accepted and only its
    // absence throws.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MLuckyAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here rather than going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard above catches any later call.
    this.target = null;

    // Each field is set to null so the holder no longer references these views after unbinding.
    target.rlState = null;
    target.tvTypeWinng = null;
    target.tvTypeName = null;
    target.tvDateNumber = null;
    target.tvDateTime = null;
    target.mgvNumber = null;
    target.tvLine = null;
    target.tvBlueBall = null;
    target.tvTestMachineNumber = null;
    target.mgvNumberLl = null;
    target.mgvNumber1 = null;
    target.btTrend = null;
    target.btWinningInquire = null;
    target.itemLayout = null;
  }
}
