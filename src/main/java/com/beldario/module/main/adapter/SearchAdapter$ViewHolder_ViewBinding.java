/*
 * Binds the three views of a search history row into a SearchAdapter.ViewHolder's fields and
 * clears them again. The constructor looks up each view by id inside the row, and unbind nulls the
 * same fields. Each binding serves one holder and can be unbound only once.
 */
package com.beldario.module.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.information.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder holder;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // type, so the row layout must contain all three views.
    holder.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    holder.del_history = Utils.findRequiredViewAsType(source, R.id.del_history, "field 'del_history'", ImageView.class);
    holder.history_rl = Utils.findRequiredViewAsType(source, R.id.history_rl, "field 'history_rl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes any later unbind call throw the exception above.
    this.holder = null;

    holder.tv_history = null;
    holder.del_history = null;
    holder.history_rl = null;
  }
}
