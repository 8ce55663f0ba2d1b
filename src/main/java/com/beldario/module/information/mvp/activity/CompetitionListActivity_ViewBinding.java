/*
 * Binds the activity's view field. The constructor finds the RecyclerView with id
 * conpelist_recycler under source and stores it in the target's conpelist. unbind clears that
 * field and drops the kept target.
 */
package com.beldario.module.information.mvp.activity;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CompetitionListActivity_ViewBinding implements Unbinder {
  private CompetitionListActivity target;

  @UiThread
  public CompetitionListActivity_ViewBinding(CompetitionListActivity target, View source) {
    this.target = target;

    target.conpelist = Utils.findRequiredViewAsType(source, R.id.conpelist_recycler, "field 'conpelist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpelist = null;
  }
}
