/*
 * Fills the activity's two view fields from the inflated layout by the tab_msg and viewpager_msg
 * ids, failing with an error when a view is absent or has the wrong type. unbind nulls both fields
 * and may run once; a second call throws IllegalStateException because target was already cleared.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.MarginSlidingTabLayout;
import com.beldario.conmonbase.widget.XSwitchSlideViewPager;

public class HomeMsgActivity_ViewBinding implements Unbinder {
  private HomeMsgActivity target;

  @UiThread
  public HomeMsgActivity_ViewBinding(HomeMsgActivity target, View source) {
    this.target = target;

    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", MarginSlidingTabLayout.class);
    target.viewpagerMsg = Utils.findRequiredViewAsType(source, R.id.viewpager_msg, "field 'viewpagerMsg'", XSwitchSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMsg = null;
    target.viewpagerMsg = null;
  }
}
