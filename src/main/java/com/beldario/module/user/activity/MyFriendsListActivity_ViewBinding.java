/*
 * ButterKnife binding for the friends screen. The constructor finds the refresh layout, recycler
 * view, friend container, empty-retry view and count text in the inflated view by their R2 ids,
 * assigns them to the activity, and loads the toolbar title string. Every lookup is required, so a
 * layout that lacks any of these ids fails when it is bound. unbind clears the five view fields
 * once and throws IllegalStateException on a second call.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R2;


public class MyFriendsListActivity_ViewBinding implements Unbinder {
  private MyFriendsListActivity target;

  @UiThread
  public MyFriendsListActivity_ViewBinding(MyFriendsListActivity target, View source) {
    this.target = target;

    target.refreshFriend = Utils.findRequiredViewAsType(source, R2.id.infos_refresh_friend, "field 'refreshFriend'", SmartRefreshLayout.class);
    target.recyclerFriend = Utils.findRequiredViewAsType(source, R2.id.rv_income_friend, "field 'recyclerFriend'", RecyclerView.class);
    target.llfriend = Utils.findRequiredViewAsType(source, R2.id.ll_income_friend, "field 'llfriend'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R2.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    target.friendCount = Utils.findRequiredViewAsType(source, R2.id.friends_count, "field 'friendCount'", TextView.class);
    target.myfriedslistTitle = source.getContext().getResources().getString(R2.string.user_myfriedslist_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above catch any repeated unbind.
    this.target = null;

    target.refreshFriend = null;
    target.recyclerFriend = null;
    target.llfriend = null;
    target.emptyView = null;
    target.friendCount = null;


  }
}
