/*
 * Binds a WxLoginActivity's fields to views found under a given root view, and sends clicks on the
 * zone, get-code and login views to the activity's one onViewClicked method. The constructor looks
 * up each view by id, casts it to the field's type, keeps the three clickable views in this
 * object, and loads a string from resources. unbind reverses this: it clears the activity's view
 * fields and removes the three click listeners. It may run only once per binding.
 */
package com.beldario.module.main.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.main.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
  private WxLoginActivity target;

  /**
   * These three views are kept here, and not only on the activity, so unbind can still remove
   * their listeners after it has cleared the activity's fields.
   */
  private View zoneView;

  private View getcodeView;

  private View loginView;

  @UiThread
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, the lookup throws, and the quoted text names the field
    // in the error.
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewClicked'");
    target.zone = Utils.castView(view, R.id.zone, "field 'zone'", TextView.class);
    zoneView = view;
    // The debouncing listener ignores a second click that comes before it resets, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share this one handler, so onViewClicked must tell them apart from the
        // clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);

    // The string is read through source's context, so it uses that context's resources and locale.
    Resources res = source.getContext().getResources();
    target.loginPost = res.getString(R.string.text_login_post);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxLoginActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome = null;
    target.zone = null;
    target.etTel = null;
    target.etCode = null;
    target.getcode = null;
    target.login = null;
    target.wechatLogin = null;
    target.qqLogin = null;

    zoneView.setOnClickListener(null);
    zoneView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
