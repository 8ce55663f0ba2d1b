/*
 * Fills UserLotteryPurchaseFragment's five view fields from an inflated layout and clears them
 * again. Each view is found by id and cast to its field's type, failing with an error that names
 * the field when the layout lacks it. The retry view is found once, serves as the emptyView field,
 * forwards clicks to onViewClicked, and is also kept here for unbind. unbind nulls the target
 * before clearing the fields, so a second call throws.
 */
package com.beldario.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class UserLotteryPurchaseFragment_ViewBinding implements Unbinder {
  private UserLotteryPurchaseFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's emptyView field is nulled.
   */
  private View emptyRetryView;

  @UiThread
  public UserLotteryPurchaseFragment_ViewBinding(final UserLotteryPurchaseFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLotterypur = Utils.findRequiredViewAsType(source, R.id.infos_refresh_lotterypur, "field 'refreshLotterypur'", SmartRefreshLayout.class);
    target.rvLotterypur = Utils.findRequiredViewAsType(source, R.id.rv_income_lotterypur, "field 'rvLotterypur'", RecyclerView.class);
    target.rvcityLottery = Utils.findRequiredViewAsType(source, R.id.rv_city_lotteryitem, "field 'rvcityLottery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    emptyRetryView = view;
    // Every click on the retry view goes through this listener to the fragment's onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noRedtv = Utils.findRequiredViewAsType(source, R.id.no_data_redtv, "field 'noRedtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLotteryPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLotterypur = null;
    target.rvLotterypur = null;
    target.rvcityLottery = null;
    target.emptyView = null;
    target.noRedtv = null;

    // Detaching the listener drops the view's hold on the fragment through the anonymous class.
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
