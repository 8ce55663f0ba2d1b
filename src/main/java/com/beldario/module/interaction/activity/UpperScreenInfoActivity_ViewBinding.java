/*
 * Connects UpperScreenInfoActivity's list and refresh layout to views in the root view, and reads
 * its toolbar string. unbind() releases the two views and throws if it is called a second time.
 */
package com.beldario.module.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.interaction.R;

public class UpperScreenInfoActivity_ViewBinding implements Unbinder {
  private UpperScreenInfoActivity target;

  @UiThread
  public UpperScreenInfoActivity_ViewBinding(UpperScreenInfoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here with the quoted field name in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.upper_screen_info_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.upper_screen_info_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);

    // Read during binding, so getToolbarConfig can use textUpperInfo as the back text.
    target.textUpperInfo = source.getContext().getResources().getString(R.string.text_upper_info);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperScreenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    // Once these are null, the activity's finishRefreshing and finishLoadingMore skip their calls.
    target.refreshLayout = null;
  }
}
