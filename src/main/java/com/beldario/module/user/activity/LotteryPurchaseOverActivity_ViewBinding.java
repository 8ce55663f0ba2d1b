/*
 * Binds the refresh layout, the RecyclerView and the title string of LotteryPurchaseOverActivity
 * from the inflated layout and its resources. unbind reverses the view bindings.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class LotteryPurchaseOverActivity_ViewBinding implements Unbinder {
  private LotteryPurchaseOverActivity target;

  @UiThread
  public LotteryPurchaseOverActivity_ViewBinding(LotteryPurchaseOverActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type.
    target.refreshLotteryover = Utils.findRequiredViewAsType(source, R.id.infos_refresh_lotteryover, "field 'refreshLotteryover'", SmartRefreshLayout.class);
    target.recyclerLotteryover = Utils.findRequiredViewAsType(source, R.id.rv_income_lotteryover, "field 'recyclerLotteryover'", RecyclerView.class);
    // The title is resolved through the Context of the source view, so it follows that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.lotterypuroverTitle = res.getString(R.string.user_lotterypurover_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryPurchaseOverActivity target = this.target;
    // Clearing target first makes any later unbind throw. The title string is left set, since it
    // holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLotteryover = null;
    target.recyclerLotteryover = null;
  }
}
