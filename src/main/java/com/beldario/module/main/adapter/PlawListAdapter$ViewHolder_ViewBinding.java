/*
 * Looks up the root container, content text and date text of one policy-law list row and stores
 * them in a PlawListAdapter.ViewHolder. unbind nulls the three fields once.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class PlawListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlawListAdapter.ViewHolder target;

  @UiThread
  public PlawListAdapter$ViewHolder_ViewBinding(PlawListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The root is found under item_root and stored in the field named root. Each lookup throws if
    // its id is absent or has a different type.
    target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
public void unbind() {
    PlawListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
