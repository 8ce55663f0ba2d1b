/*
 * Binds PolicyLawActivity's toolbar views, list and refresh layout to views in the given source by
 * id, and sets every one of those fields to null on unbind. Each toolbar child, the divider line,
 * the list and the refresh layout is looked up on its own, so the layout must contain all ten ids
 * or binding fails.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.CustomShapTextView;

public class PolicyLawActivity_ViewBinding implements Unbinder {
  private PolicyLawActivity target;

  @UiThread
  public PolicyLawActivity_ViewBinding(PolicyLawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field name in the message, if a view is missing or
    // has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
    target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
    // titlebarLine is a plain View, so only its presence is checked, not its type.
    target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.policylaw_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.policylaw_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyLawActivity target = this.target;
    // This check makes unbind single-use. target is cleared before the fields, so a second call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding. A field added to the constructor needs a matching line here.
    target.toolbarTitle = null;
    target.ibtnBarLeft = null;
    target.tvBarLeft = null;
    target.backLeftLl = null;
    target.tvBarRight = null;
    target.ibtnBarRight = null;
    target.cstvBadge = null;
    target.titlebarLine = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
