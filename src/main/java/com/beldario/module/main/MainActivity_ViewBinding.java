/*
 * Links MainActivity's six view fields to layout views by id and clears them again on unbind.
 */
package com.beldario.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", PageNavigationView.class);
    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewPager_main, "field 'viewPagerMain'", NoTouchViewPager.class);
    target.viewstub_one = Utils.findRequiredViewAsType(source, R.id.viewstub_one, "field 'viewstub_one'", ViewStub.class);
    target.viewstub_two = Utils.findRequiredViewAsType(source, R.id.viewstub_two, "field 'viewstub_two'", ViewStub.class);
    target.viewstub_three = Utils.findRequiredViewAsType(source, R.id.viewstub_three, "field 'viewstub_three'", ViewStub.class);
    target.viewstub_four = Utils.findRequiredViewAsType(source, R.id.viewstub_four, "field 'viewstub_four'", ViewStub.class);
  }

  /**
   * May be called only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the fields are nulled even though the reference was dropped.
    this.target = null;

    target.tabMain = null;
    target.viewPagerMain = null;
    target.viewstub_one = null;
    target.viewstub_two = null;
    target.viewstub_three = null;
    target.viewstub_four = null;
  }
}
