/*
 * Looks up the toolbar, refresh layout and list views of InformSearchMoreActivity in the given
 * source view and stores them in the activity's fields. No click listeners are attached. unbind
 * clears every field once, and any later call throws.
 */
package com.beldario.module.information.mvp.activity;

import com.beldario.module.information.R;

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

public class InformSearchMoreActivity_ViewBinding implements Unbinder {
  private InformSearchMoreActivity target;

  @UiThread
  public InformSearchMoreActivity_ViewBinding(InformSearchMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not the requested
    // type, so a layout without the shared toolbar views fails here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
    target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
    target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The refresh layout and the list are found under the ids refreshll and recyclerview, not
    // under the field names.
    target.noviceRefresh = Utils.findRequiredViewAsType(source, R.id.refreshll, "field 'noviceRefresh'", SmartRefreshLayout.class);
    target.noviceRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'noviceRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformSearchMoreActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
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
    // Once noviceRefresh is null, the activity's finishRefreshAndLoad skips the spinner calls for
    // late responses.
    target.noviceRefresh = null;
    target.noviceRecycler = null;
  }
}
