/*
 * Sets the two text view fields of a MyHonorHeadHolder by id from source, and clears them on
 * unbind, which may run only once.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class MyHonorHeadHolder_ViewBinding implements Unbinder {
  private MyHonorHeadHolder target;

  @UiThread
  public MyHonorHeadHolder_ViewBinding(MyHonorHeadHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.item_head_tv_count, "field 'tvHonor'", TextView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.item_head_tv_hit, "field 'tvHit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHonorHeadHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHonor = null;
    target.tvHit = null;
  }
}
