/*
 * Finds the recycler_logistics RecyclerView in the inflated layout and assigns it to
 * LogisticssActivity.mRecycler. unbind nulls that field.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class LogisticssActivity_ViewBinding implements Unbinder {
  private LogisticssActivity target;

  @UiThread
  public LogisticssActivity_ViewBinding(LogisticssActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_logistics, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticssActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
