/*
 * Looks up three views of a section row by id and stores them in the holder's fields. unbind
 * clears the holder reference and then those fields, releasing the views.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills a search section's title, its "more" link and the nested result list.
 */
public class SearchContentAdapter$InForHolder_ViewBinding implements Unbinder {
  private SearchContentAdapter.InForHolder target;

  @UiThread
  public SearchContentAdapter$InForHolder_ViewBinding(SearchContentAdapter.InForHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when a view is missing or of another
    // type; the quoted field name is used in that error text.
    target.tseachMore = Utils.findRequiredViewAsType(source, R.id.tv_seach_more, "field 'tseachMore'", TextView.class);
    target.seachTitle = Utils.findRequiredViewAsType(source, R.id.tv_seach_title, "field 'seachTitle'", TextView.class);
    target.contentitemRecycleview = Utils.findRequiredViewAsType(source, R.id.contentitemRecycleview, "field 'contentitemRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentAdapter.InForHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tseachMore = null;
    target.seachTitle = null;
    target.contentitemRecycleview = null;
  }
}
