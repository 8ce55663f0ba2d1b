/*
 * Binds SettingActivity's view fields to views looked up by id under a given root view, sends
 * clicks on two of them to the activity's onClick, and fills one field from a string resource. The
 * constructor does all the lookups at once. The two clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind then clears every view field on the
 * activity; it may run only once per binding.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ItemView;
import com.beldario.module.user.R2;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View weixinStatusView;

  private View weixinLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvWeixin = Utils.findRequiredViewAsType(source, R2.id.user_tv_item_statue, "field 'tvWeixin'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because this view
    // is both stored in a field and given a listener. The description names both, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R2.id.user_tv_wexin_statue, "field 'tvWeixinSta' and method 'onClick'");
    target.tvWeixinSta = Utils.castView(view, R2.id.user_tv_wexin_statue, "field 'tvWeixinSta'", TextView.class);
    weixinStatusView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onClick once. Both clickable views share the activity's single onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views need only a typed lookup, which fails with the quoted description if the
    // id is missing or the view has another type.
    target.tvSignout = Utils.findRequiredViewAsType(source, R2.id.revision_signout, "field 'tvSignout'", TextView.class);
    view = Utils.findRequiredView(source, R2.id.setting_weixin, "field 'rlWeixin' and method 'onClick'");
    target.rlWeixin = Utils.castView(view, R2.id.setting_weixin, "field 'rlWeixin'", RelativeLayout.class);
    weixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weixinShow = Utils.findRequiredViewAsType(source, R2.id.weixin_show, "field 'weixinShow'", RelativeLayout.class);
    target.weixinHead = Utils.findRequiredViewAsType(source, R2.id.setting_weixin_bg, "field 'weixinHead'", ImageView.class);
    target.weixinRightIcon = Utils.findRequiredViewAsType(source, R2.id.iv_right_icon, "field 'weixinRightIcon'", ImageView.class);
    target.weixinName = Utils.findRequiredViewAsType(source, R2.id.setting_weixin_name, "field 'weixinName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R2.id.setting_phone_name, "field 'tvPhone'", ItemView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R2.id.setting_about_we, "field 'tvAbout'", ItemView.class);
    target.tvSettingClear = Utils.findRequiredViewAsType(source, R2.id.setting_clear_cache, "field 'tvSettingClear'", ItemView.class);
    // The string comes from the source view's context, so the lookup works with whatever root view
    // the caller passes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.settinglTitle = res.getString(R2.string.user_setting_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws here instead of failing later on the listener fields, which are
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeixin = null;
    target.tvWeixinSta = null;
    target.tvSignout = null;
    target.rlWeixin = null;
    target.weixinShow = null;
    target.weixinHead = null;
    target.weixinRightIcon = null;
    target.weixinName = null;
    target.tvPhone = null;
    target.tvAbout = null;
    target.tvSettingClear = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    weixinStatusView.setOnClickListener(null);
    weixinStatusView = null;
    weixinLayoutView.setOnClickListener(null);
    weixinLayoutView = null;
  }
}
