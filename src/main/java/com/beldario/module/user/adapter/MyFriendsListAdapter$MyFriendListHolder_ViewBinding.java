/*
 * ButterKnife binding for MyFriendsListAdapter.MyFriendListHolder. The constructor looks up the
 * five annotated views in the inflated row and assigns them to the holder's fields, and unbind
 * sets them back to null. ButterKnife.bind reaches this class from the holder's constructor. The
 * holder is kept in target only until unbind runs.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.module.user.R;

public class MyFriendsListAdapter$MyFriendListHolder_ViewBinding implements Unbinder {
  private MyFriendsListAdapter.MyFriendListHolder target;

  @UiThread
  public MyFriendsListAdapter$MyFriendListHolder_ViewBinding(
      MyFriendsListAdapter.MyFriendListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.friendlistRl = Utils.findRequiredViewAsType(source, R.id.my_friendlist_rl, "field 'friendlistRl'", RelativeLayout.class);
    target.friendlistHead = Utils.findRequiredViewAsType(source, R.id.iv_friendlist_head, "field 'friendlistHead'", CircularImage.class);
    target.tvSJh = Utils.findRequiredViewAsType(source, R.id.tv_friendlist_sjh, "field 'tvSJh'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_friendlist_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_friendlist_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsListAdapter.MyFriendListHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendlistRl = null;
    target.friendlistHead = null;
    target.tvSJh = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
