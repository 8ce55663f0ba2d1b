/*
 * Assigns NewsInfoFragment's tab strip and pager from the inflated view and clears them again.
 * Each binding may be unbound only once.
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

public class NewsInfoFragment_ViewBinding implements Unbinder {
  private NewsInfoFragment target;

  @UiThread
  public NewsInfoFragment_ViewBinding(NewsInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_news_info, "field 'tabLayout'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_news_info, "field 'pager'", SwitchSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
