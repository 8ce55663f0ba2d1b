/*
 * Binds SharecodeActivity's annotated fields to views looked up by id under a source root view. It
 * also attaches debouncing click listeners to the logo, friends-list and share views, and all
 * three call onViewClicked. Those three views are kept in this object's fields so unbind can
 * detach them. unbind clears every bound field and listener, and it may run only once.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.module.user.R2;

public class SharecodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind detectable.
   */
  private SharecodeActivity target;

  /**
   * This field and the next two hold the three clickable views only so unbind can remove their
   * listeners.
   */
  private View logoView;

  private View friendsListView;

  private View shareView;

  @UiThread
  public SharecodeActivity_ViewBinding(final SharecodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is used twice, as a field and as a click
    // source. castView then checks that it is a CircularImage.
    view = Utils.findRequiredView(source, R2.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R2.id.logo, "field 'logo'", CircularImage.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    // Each typed lookup fails with the quoted description if the id is missing or the view has the
    // wrong type, so the activity never runs with a half-bound layout.
    target.name = Utils.findRequiredViewAsType(source, R2.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R2.id.desc, "field 'desc'", TextView.class);
    target.logoRl = Utils.findRequiredViewAsType(source, R2.id.logo_rl, "field 'logoRl'", RelativeLayout.class);
    target.inviteTv = Utils.findRequiredViewAsType(source, R2.id.invite_tv, "field 'inviteTv'", TextView.class);
    target.qcg = Utils.findRequiredViewAsType(source, R2.id.qcg, "field 'qcg'", ImageView.class);
    target.ivMyPostersRl = Utils.findRequiredViewAsType(source, R2.id.iv_my_posters_rl, "field 'ivMyPostersRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R2.id.ll_myfriendslist, "field 'llMyfriendslist' and method 'onViewClicked'");
    target.llMyfriendslist = Utils.castView(view, R2.id.ll_myfriendslist, "field 'llMyfriendslist'", LinearLayout.class);
    friendsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyYqhyHbjt = Utils.findRequiredViewAsType(source, R2.id.rl_my_yqhy_hbjt, "field 'rlMyYqhyHbjt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R2.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R2.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollivew = Utils.findRequiredViewAsType(source, R2.id.scrollivew, "field 'scrollivew'", LinearLayout.class);
    // share_ll is the section that SharecodeActivity snapshots when the user shares.
    target.share_ll = Utils.findRequiredViewAsType(source, R2.id.share_ll, "field 'share_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharecodeActivity target = this.target;
    // A second unbind call throws here, before touching fields that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not run after
    // unbind.
    target.logo = null;
    target.name = null;
    target.desc = null;
    target.logoRl = null;
    target.inviteTv = null;
    target.qcg = null;
    target.ivMyPostersRl = null;
    target.llMyfriendslist = null;
    target.rlMyYqhyHbjt = null;
    target.share = null;
    target.scrollivew = null;
    target.share_ll = null;

    // Listeners are cleared before the references are dropped, so clicks on the detached views no
    // longer reach the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    friendsListView.setOnClickListener(null);
    friendsListView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
