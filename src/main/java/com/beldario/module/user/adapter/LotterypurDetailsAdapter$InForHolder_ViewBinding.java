/*
 * Fills the eight view fields of LotterypurDetailsAdapter.InForHolder, two RelativeLayouts and six
 * TextViews, by looking each one up by id in the row view, and clears them on unbind. The
 * constructor runs when the holder is created, before bindData reads any field. unbind can succeed
 * only once, and a repeated call throws IllegalStateException.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class LotterypurDetailsAdapter$InForHolder_ViewBinding implements Unbinder {
  private LotterypurDetailsAdapter.InForHolder target;

  @UiThread
  public LotterypurDetailsAdapter$InForHolder_ViewBinding(LotterypurDetailsAdapter.InForHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view has a different class, so
    // item_lotterypuchase_list must contain all eight ids with the matching view types.
    target.rlListItemTop = Utils.findRequiredViewAsType(source, R.id.rl_listlottery_item_top, "field 'rlListItemTop'", RelativeLayout.class);
    target.rlLotterypuNext = Utils.findRequiredViewAsType(source, R.id.rl_lotterypu_next, "field 'rlLotterypuNext'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mianzhiname, "field 'tvName'", TextView.class);
    target.tvcity = Utils.findRequiredViewAsType(source, R.id.tv_mianzhicity, "field 'tvcity'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tv_purdaoqi_time, "field 'tvDaoqiTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_purmoney, "field 'tvMoney'", TextView.class);
    target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textpurViewCity, "field 'textViewCity'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterypurDetailsAdapter.InForHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches every later call to
    // unbind.
    this.target = null;

    target.rlListItemTop = null;
    target.rlLotterypuNext = null;
    target.tvName = null;
    target.tvcity = null;
    target.tvDaoqiTime = null;
    target.tvMoney = null;
    target.textViewCity = null;
    target.textView3 = null;
  }
}
