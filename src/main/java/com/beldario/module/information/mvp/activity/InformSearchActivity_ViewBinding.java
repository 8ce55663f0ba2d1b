/*
 * Connects InformSearchActivity's search screen views to the activity's fields and sends clicks on
 * four of them to one handler. The constructor looks up each view in the given source view and
 * assigns it to the matching target field. The cancel text, hot text, flow layout and history row
 * each get a listener that forwards the clicked view to onViewClicked, so that method must tell
 * them apart by view id. unbind reverses this once: it clears the target's fields and detaches
 * those listeners, and any later call throws.
 */
package com.beldario.module.information.mvp.activity;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.FlowLayout;

public class InformSearchActivity_ViewBinding implements Unbinder {
  private InformSearchActivity target;

  /**
   * These four raw view references are kept only so unbind can remove their click listeners after
   * the target's own fields have been cleared.
   */
  private View viewCancelTv;

  private View viewHotTv;

  private View viewFlowLayout;

  private View viewHistoryLl;

  @UiThread
  public InformSearchActivity_ViewBinding(final InformSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // The lookup and the cast are separate steps so the untyped view can also take a listener. The
    // description string, naming both the field and the method, goes into the error thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled. All four listeners call the same onViewClicked with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
    // The field historyRecycleview is filled from the layout id recordRecycleview; the field and
    // id names do not match.
    target.historyRecycleview = Utils.findRequiredViewAsType(source, R.id.recordRecycleview, "field 'historyRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hot_tv, "field 'hotTv' and method 'onViewClicked'");
    target.hotTv = Utils.castView(view, R.id.hot_tv, "field 'hotTv'", TextView.class);
    viewHotTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flowLayout, "field 'flowLayout' and method 'onViewClicked'");
    target.flowLayout = Utils.castView(view, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    viewFlowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_ll, "field 'historyLl' and method 'onViewClicked'");
    target.historyLl = Utils.castView(view, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    viewHistoryLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.empty_retry_view = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'empty_retry_view'", RelativeLayout.class);
    target.contentRecycleview = Utils.findRequiredViewAsType(source, R.id.contentRecycleview, "field 'contentRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformSearchActivity target = this.target;
    // The target is cleared on the first call, so a second unbind finds null here and throws
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.cancelTv = null;
    target.historyTv = null;
    target.historyRecycleview = null;
    target.hotTv = null;
    target.flowLayout = null;
    target.historyLl = null;
    target.empty_retry_view = null;
    target.contentRecycleview = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and then the
    // saved view reference is released.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewHotTv.setOnClickListener(null);
    viewHotTv = null;
    viewFlowLayout.setOnClickListener(null);
    viewFlowLayout = null;
    viewHistoryLl.setOnClickListener(null);
    viewHistoryLl = null;
  }
}
