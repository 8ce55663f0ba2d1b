/*
 * Assigns ViedeoFragment's tab strip and pager from the inflated view and clears them on unbind.
 * Each binding may be unbound once.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;

public class ViedeoFragment_ViewBinding implements Unbinder {
  private ViedeoFragment target;

  @UiThread
  public ViedeoFragment_ViewBinding(ViedeoFragment target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has another type, naming the quoted field in the
    // error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_player, "field 'tabLayout'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_player, "field 'pager'", SwitchSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViedeoFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
