/*
 * Binds and releases the views of a PolicyLawMoreActivity. The constructor finds each of ten views
 * in the source view by id and stores it on the activity, cast to the field's type. A view that is
 * missing or has the wrong type makes the lookup fail, and the error names the field. unbind nulls
 * every field and drops the stored activity, so it can succeed only once per binding.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;

public class PolicyLawMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect that it has already
   * run.
   */
  private PolicyLawMoreActivity target;

  @UiThread
  public PolicyLawMoreActivity_ViewBinding(PolicyLawMoreActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
    target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
    // titlebarLine is declared as a plain View, so it is found without a type cast.
    target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_policy_law_more, "field 'tabLayout'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_policy_law_more, "field 'pager'", SwitchSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyLawMoreActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer holds the activity
    // once unbind returns.
    this.target = null;

    target.toolbarTitle = null;
    target.ibtnBarLeft = null;
    target.tvBarLeft = null;
    target.backLeftLl = null;
    target.tvBarRight = null;
    target.ibtnBarRight = null;
    target.cstvBadge = null;
    target.titlebarLine = null;
    target.tabLayout = null;
    target.pager = null;
  }
}
