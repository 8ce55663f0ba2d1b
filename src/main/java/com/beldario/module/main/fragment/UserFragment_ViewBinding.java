/*
 * Binds UserFragment to its layout. The constructor finds each required view by id and stores it
 * in the fragment's fields, and gives four header views debouncing click listeners that all call
 * onViewClicked. It then loads the label array, two colors and two drawables from resources.
 * unbind reverses this: it nulls the fragment's view fields and detaches the listeners, and it may
 * run only once per binding.
 */
package com.beldario.module.main.fragment;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.conmonbase.widget.ItemView;
import com.beldario.conmonbase.widget.ZoomScrollView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; cleared by unbind, which uses null to detect a second call.
   */
  private UserFragment target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View settingView;

  private View homepageView;

  private View titleView;

  private View integralView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.scroll = Utils.findRequiredViewAsType(source, R.id.user_sv_scroll, "field 'scroll'", ZoomScrollView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_avatar_background, "field 'background'", ImageView.class);
    target.myAssets = Utils.findRequiredViewAsType(source, R.id.iv_my_assets, "field 'myAssets'", ItemView.class);
    target.myrealname = Utils.findRequiredViewAsType(source, R.id.iv_mine_realname, "field 'myrealname'", ItemView.class);
    target.myAddress = Utils.findRequiredViewAsType(source, R.id.iv_mine_address, "field 'myAddress'", ItemView.class);
    target.ivMineIdentity = Utils.findRequiredViewAsType(source, R.id.iv_mine_identity, "field 'ivMineIdentity'", ItemView.class);
    target.ivMineCollection = Utils.findRequiredViewAsType(source, R.id.iv_mine_collection, "field 'ivMineCollection'", ItemView.class);
    target.ivMineFriend = Utils.findRequiredViewAsType(source, R.id.iv_mine_friend, "field 'ivMineFriend'", ItemView.class);
    target.ivMineHelp = Utils.findRequiredViewAsType(source, R.id.iv_mine_help, "field 'ivMineHelp'", ItemView.class);
    // The settings icon is both stored in a field and wired for clicks, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.im_user_settting, "field 'imUserSettting' and method 'onViewClicked'");
    target.imUserSettting = Utils.castView(view, R.id.im_user_settting, "field 'imUserSettting'", ImageView.class);
    settingView = view;
    // Each of the four listeners forwards to onViewClicked, which then applies the
    // ClickLimitAspect limit on top of this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircularImage.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_title_homepage, "method 'onViewClicked'");
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_titlell, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Resources are resolved from the view's context; these colors and drawables fill the fields
    // showUserInfo and showUserInfoError use for the red and green row states.
    Context context = source.getContext();
    target.authRealName = context.getResources().getStringArray(R.array.photo);
    target.mStateColorRed = ContextCompat.getColor(context,R.color.red_600);
    target.mStateColorGreen = ContextCompat.getColor(context,R.color.green_600);
    target.userSiteManagement = ContextCompat.getDrawable(context,R.drawable.user_site_management);
    target.userIdentityBg = ContextCompat.getDrawable(context,R.drawable.user_identity_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
    target.background = null;
    target.myAssets = null;
    target.myrealname = null;
    target.myAddress = null;
    target.ivMineIdentity = null;
    target.ivMineCollection = null;
    target.ivMineFriend = null;
    target.ivMineHelp = null;
    target.imUserSettting = null;
    target.tvPhoneNumber = null;
    target.civAvatar = null;
    target.mIntegral = null;

    // Detaching the listeners drops their references to the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
