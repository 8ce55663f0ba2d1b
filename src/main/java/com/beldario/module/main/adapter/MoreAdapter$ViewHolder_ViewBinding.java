/*
 * Looks up the three views of a "more" list row by id and stores them in the matching fields of a
 * MoreAdapter.ViewHolder. unbind nulls those fields again and may run only once.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreAdapter.ViewHolder target;

  @UiThread
  public MoreAdapter$ViewHolder_ViewBinding(MoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so the row layout must hold all three.
    target.tv_more_title = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tv_more_title'", TextView.class);
    target.more_item_ll = Utils.findRequiredViewAsType(source, R.id.more_item_ll, "field 'more_item_ll'", LinearLayout.class);
    target.rc_more_item_rv = Utils.findRequiredViewAsType(source, R.id.rc_more_item_rv, "field 'rc_more_item_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
public void unbind() {
    MoreAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_more_title = null;
    target.more_item_ll = null;
    target.rc_more_item_rv = null;
  }
}
