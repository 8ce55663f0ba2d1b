/*
 * Connects AboutMeActivity's fields to views under source and sends taps on tv_dh to
 * onViewClicked, then undoes this in unbind. The phone view is kept in tvPhoneView so unbind can
 * detach its listener, and unbind works once: a second call throws.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View tvPhoneView;

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names in its message if tv_dh is
    // absent, so a layout without that id cannot bind.
    view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_dh, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_dqbbh, "field 'tvEdition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvEdition = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
