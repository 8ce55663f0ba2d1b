/*
 * Connects ManualBindingActivity's annotated fields and click handler to views found inside a
 * given source view. The constructor looks up each required view by id and casts it into the
 * target's fields. It also attaches debouncing click listeners to the help text and submit button,
 * which forward to target.onClick. unbind reverses all of this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.MacCodeEditText;
import com.beldario.sdfc.R;

public class ManualBindingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ManualBindingActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields have already been
   * nulled.
   */
  private View helpTipsView;

  private View submitBindingView;

  @UiThread
  public ManualBindingActivity_ViewBinding(final ManualBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_help_tips, "field 'mTvHelpTips' and method 'onClick'");
    target.mTvHelpTips = Utils.castView(view, R.id.tv_help_tips, "field 'mTvHelpTips'", TextView.class);
    helpTipsView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtInput1 = Utils.findRequiredViewAsType(source, R.id.et_input_1, "field 'mEtInput1'", MacCodeEditText.class);
    target.mEtInput2 = Utils.findRequiredViewAsType(source, R.id.et_input_2, "field 'mEtInput2'", MacCodeEditText.class);
    target.mEtInput3 = Utils.findRequiredViewAsType(source, R.id.et_input_3, "field 'mEtInput3'", MacCodeEditText.class);
    target.mEtInput4 = Utils.findRequiredViewAsType(source, R.id.et_input_4, "field 'mEtInput4'", MacCodeEditText.class);
    target.mEtInput5 = Utils.findRequiredViewAsType(source, R.id.et_input_5, "field 'mEtInput5'", MacCodeEditText.class);
    target.mEtInput6 = Utils.findRequiredViewAsType(source, R.id.et_input_6, "field 'mEtInput6'", MacCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_binding, "field 'btSubmitBinding' and method 'onClick'");
    target.btSubmitBinding = Utils.castView(view, R.id.bt_submit_binding, "field 'btSubmitBinding'", Button.class);
    submitBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualBindingActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHelpTips = null;
    target.mEtInput1 = null;
    target.mEtInput2 = null;
    target.mEtInput3 = null;
    target.mEtInput4 = null;
    target.mEtInput5 = null;
    target.mEtInput6 = null;
    target.btSubmitBinding = null;

    // Removing the listeners drops their references to the activity.
    helpTipsView.setOnClickListener(null);
    helpTipsView = null;
    submitBindingView.setOnClickListener(null);
    submitBindingView = null;
  }
}
