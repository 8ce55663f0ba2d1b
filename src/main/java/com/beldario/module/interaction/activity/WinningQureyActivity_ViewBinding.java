/*
 * Binds WinningQureyActivity's tab layout and pager fields to the views with those ids in source,
 * failing with a message naming the field when a view is missing or of another type. unbind nulls
 * both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.beldario.module.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.widget.XSwitchSlideViewPager;
import com.beldario.module.interaction.R;

public class WinningQureyActivity_ViewBinding implements Unbinder {
  private WinningQureyActivity target;

  @UiThread
  public WinningQureyActivity_ViewBinding(WinningQureyActivity target, View source) {
    this.target = target;

    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", SlidingTabLayout.class);
    target.viewpagerMsg = Utils.findRequiredViewAsType(source, R.id.viewpager_msg, "field 'viewpagerMsg'", XSwitchSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningQureyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMsg = null;
    target.viewpagerMsg = null;
  }
}
