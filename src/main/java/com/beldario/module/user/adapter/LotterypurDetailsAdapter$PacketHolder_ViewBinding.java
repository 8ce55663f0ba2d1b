/*
 * Fills the six view fields of LotterypurDetailsAdapter.PacketHolder by id from the row view and
 * loads the holder's two state drawables from resources. unbind later clears the view fields. The
 * drawables are loaded through the row view's context, so they are resolved for that context's
 * theme and configuration. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class LotterypurDetailsAdapter$PacketHolder_ViewBinding implements Unbinder {
  private LotterypurDetailsAdapter.PacketHolder target;

  @UiThread
  public LotterypurDetailsAdapter$PacketHolder_ViewBinding(LotterypurDetailsAdapter.PacketHolder target,
      View source) {
    this.target = target;

    // Each view lookup throws if the id is missing from item_lotterypuchase_overdue_list or the
    // view has another class.
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.tv_purmoney, "field 'redMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pzmianzhiname, "field 'tvName'", TextView.class);
    target.tvPzmianzhiname = Utils.findRequiredViewAsType(source, R.id.tv_pzmianzhicity, "field 'tvPzmianzhiname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pzpurdaoqi_time, "field 'tvTime'", TextView.class);
    target.textpurViewCity = Utils.findRequiredViewAsType(source, R.id.textpurViewCity, "field 'textpurViewCity'", TextView.class);
    target.imLotterypuSta = Utils.findRequiredViewAsType(source, R.id.im_lotterypu_staone, "field 'imLotterypuSta'", ImageView.class);
    // The row view's context is used because the holder keeps no context of its own.
    Context context = source.getContext();
    target.draDefault = ContextCompat.getDrawable(context, R.drawable.user_lotterypu_tiemstaone);
    target.draPressed = ContextCompat.getDrawable(context, R.drawable.user_lotterypu_tiemstatwo);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterypurDetailsAdapter.PacketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; draDefault and draPressed remain set on the holder after
    // unbind.
    target.redMoney = null;
    target.tvName = null;
    target.tvPzmianzhiname = null;
    target.tvTime = null;
    target.textpurViewCity = null;
    target.imLotterypuSta = null;
  }
}
