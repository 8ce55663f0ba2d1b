/*
 * Binds LiveRoomFragment's list and refresh layout by id when its view is created. unbind nulls
 * both, and a second unbind throws because target is cleared on the first.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomFragment_ViewBinding implements Unbinder {
  private LiveRoomFragment target;

  @UiThread
  public LiveRoomFragment_ViewBinding(LiveRoomFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.live_room_recycler, "field 'recycleview'", RecyclerView.class);
    target.liveRefresh = Utils.findRequiredViewAsType(source, R.id.live_room_refresh, "field 'liveRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.liveRefresh = null;
  }
}
