/*
 * Connects the fields of MLuckyAdapter.BottomViewHolder to views under a given root using the
 * ButterKnife Unbinder contract. The constructor looks up each view by id and assigns it to the
 * holder, and unbind later clears those same five fields. The constructor runs first, and unbind
 * may run only once per binding.
 */
package com.beldario.module.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.sdfc.R;

/**
 * Binds the four entries of item_lucky_list_bottom (live draw, recommend, winning query, nearby stations).
 */
public class MLuckyAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which doubles as the marker that the bindings were already cleared.
   */
  private MLuckyAdapter.BottomViewHolder target;

  @UiThread
  public MLuckyAdapter$BottomViewHolder_ViewBinding(MLuckyAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.llLuckyLotteryLive = Utils.findRequiredViewAsType(source, R.id.ll_lucky_lottery_live, "field 'llLuckyLotteryLive'", LinearLayout.class);
    target.llLuckyCommendPolite = Utils.findRequiredViewAsType(source, R.id.ll_lucky_commend_polite, "field 'llLuckyCommendPolite'", LinearLayout.class);
    target.llLuckyWinningCheck = Utils.findRequiredViewAsType(source, R.id.ll_lucky_winning_check, "field 'llLuckyWinningCheck'", LinearLayout.class);
    target.llLuckyNearTheSite = Utils.findRequiredViewAsType(source, R.id.ll_lucky_near_the_site, "field 'llLuckyNearTheSite'", LinearLayout.class);
    // item_layout is bound as a LinearLayout here, while the ViewHolder binding looks it up as a
    // plain View.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MLuckyAdapter.BottomViewHolder target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.llLuckyLotteryLive = null;
    target.llLuckyCommendPolite = null;
    target.llLuckyWinningCheck = null;
    target.llLuckyNearTheSite = null;
    target.itemLayout = null;
  }
}
