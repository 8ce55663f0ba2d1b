/*
 * Connects each view field of WonderfulActivitiesActivity to its view in the inflated layout, and
 * clears them again. The constructor looks up every id in source and stores the view straight into
 * the activity's package-visible fields. unbind detaches the activity first and then nulls those
 * same fields, so a second unbind throws.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.CustomShapTextView;

public class WonderfulActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also marks that the bindings were cleared.
   */
  private WonderfulActivitiesActivity target;

  @UiThread
  public WonderfulActivitiesActivity_ViewBinding(WonderfulActivitiesActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with the quoted field name when the id is absent or the
    // view has another type, so a layout change surfaces here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
    target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
    // titlebarLine is a plain View, so no type is checked for it.
    target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recyclerView, "field 'moreRecyclerView'", RecyclerView.class);
    target.huo_refresh = Utils.findRequiredViewAsType(source, R.id.huo_refresh, "field 'huo_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulActivitiesActivity target = this.target;
    // Reading and clearing target before nulling the fields makes a repeated unbind fail at once
    // instead of writing to a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ibtnBarLeft = null;
    target.tvBarLeft = null;
    target.backLeftLl = null;
    target.tvBarRight = null;
    target.ibtnBarRight = null;
    target.cstvBadge = null;
    target.titlebarLine = null;
    target.toolbar = null;
    target.moreRecyclerView = null;
    target.huo_refresh = null;
  }
}
