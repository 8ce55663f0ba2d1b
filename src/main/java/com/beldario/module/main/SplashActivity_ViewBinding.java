/*
 * Wires SplashActivity's three view fields to the layout and routes taps on the countdown label to
 * onViewClicked. unbind reverses this, and may be called only once.
 */
package com.beldario.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View timerView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_timerhand, "field 'mTimer' and method 'onViewClicked'");
    target.mTimer = Utils.castView(view, R.id.tv_timerhand, "field 'mTimer'", TextView.class);
    timerView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn_next_splash, "field 'mBtn'", Button.class);
    target.bgHandler = Utils.findRequiredViewAsType(source, R.id.bg_handler, "field 'bgHandler'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimer = null;
    target.mBtn = null;
    target.bgHandler = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    timerView.setOnClickListener(null);
    timerView = null;
  }
}
