/*
 * Binds the views of CollectionActivity's layout to its fields and wires three of them to its
 * click handler. The constructor looks up each id in source and assigns the result to the target
 * field. For tixian, number and empty_retry_view, it also attaches a debounced listener that
 * forwards to onViewClicked and keeps the view so the listener can be removed later. unbind clears
 * every field and listener and may run only once.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.user.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and that cleared state is how a second unbind call is detected.
   */
  private CollectionActivity target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View tixianClickView;
  private View numberClickView;
  private View emptyRetryClickView;

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    // The description string names the field and method in the error raised when the id is missing
    // from source.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // Each clickable view is found once as a plain View, then cast for the field and also kept raw
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianClickView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so one tap on tixian
    // triggers a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onViewClicked'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    numberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.ibtnBarRight = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_right, "field 'ibtnBarRight'", ImageButton.class);
    target.cstvBadge = Utils.findRequiredViewAsType(source, R.id.cstv_badge, "field 'cstvBadge'", CustomShapTextView.class);
    // titlebarLine is a plain View, so no cast is needed.
    target.titlebarLine = Utils.findRequiredView(source, R.id.titlebar_line, "field 'titlebarLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.contentRecycleview = Utils.findRequiredViewAsType(source, R.id.contentRecycleview, "field 'contentRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_view, "field 'empty_retry_view' and method 'onViewClicked'");
    target.empty_retry_view = Utils.castView(view, R.id.empty_retry_view, "field 'empty_retry_view'", RelativeLayout.class);
    emptyRetryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second call fails here instead of clearing already-nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so even if a later step throws, the bindings count as cleared.
    this.target = null;

    target.toolbarTitle = null;
    target.tixian = null;
    target.ibtnBarLeft = null;
    target.number = null;
    target.tvBarLeft = null;
    target.backLeftLl = null;
    target.tvBarRight = null;
    target.ibtnBarRight = null;
    target.cstvBadge = null;
    target.titlebarLine = null;
    target.toolbar = null;
    target.tablayout = null;
    target.contentRecycleview = null;
    target.empty_retry_view = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    tixianClickView.setOnClickListener(null);
    tixianClickView = null;
    numberClickView.setOnClickListener(null);
    numberClickView = null;
    emptyRetryClickView.setOnClickListener(null);
    emptyRetryClickView = null;
  }
}
