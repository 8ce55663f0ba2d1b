/*
 * ButterKnife binding for the exchange screen. The constructor finds the required RecyclerView in
 * the inflated view and loads the title string into the activity. unbind clears the list field
 * once and throws IllegalStateException if it is called again.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R2;


public class MusicCurrencyExchangeActivity_ViewBinding implements Unbinder {
  private MusicCurrencyExchangeActivity target;

  @UiThread
  public MusicCurrencyExchangeActivity_ViewBinding(MusicCurrencyExchangeActivity target,
      View source) {
    this.target = target;

    target.recyclerMusiccurrencyExchange = Utils.findRequiredViewAsType(source, R2.id.recycler_musiccurrency_exchange, "field 'recyclerMusiccurrencyExchange'", RecyclerView.class);
    target.musiccuTitle = source.getContext().getResources().getString(R2.string.usertext_musiccu_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCurrencyExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the title string stays set on the activity.
    target.recyclerMusiccurrencyExchange = null;


  }
}
