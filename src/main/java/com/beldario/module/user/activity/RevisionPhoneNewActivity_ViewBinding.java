/*
 * Connects RevisionPhoneNewActivity to its layout: the constructor looks up the label, both input
 * fields and both buttons in source, stores them in the activity, and gives each button a
 * debounced listener that forwards to onClick. unbind undoes this once, nulling the five fields
 * and removing the two listeners.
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

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R2;

public class RevisionPhoneNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a repeat unbind throws IllegalStateException.
   */
  private RevisionPhoneNewActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View btMsgView;

  private View btSaveView;

  @UiThread
  public RevisionPhoneNewActivity_ViewBinding(final RevisionPhoneNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R2.id.revisionnew_tv_phone, "field 'tvPhone'", TextView.class);
    // Fetched once and used for both the field cast and the listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R2.id.revisionnew_msg, "field 'btMsg' and method 'onClick'");
    target.btMsg = Utils.castView(view, R2.id.revisionnew_msg, "field 'btMsg'", Button.class);
    btMsgView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookups: a missing id or the wrong type throws, naming the field.
    target.etCodemsg = Utils.findRequiredViewAsType(source, R2.id.et_codemsg, "field 'etCodemsg'", ClearEditText.class);
    target.etCodePhone = Utils.findRequiredViewAsType(source, R2.id.et_code_phone, "field 'etCodePhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R2.id.revisionnew_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R2.id.revisionnew_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisionPhoneNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btMsg = null;
    target.etCodemsg = null;
    target.etCodePhone = null;
    target.btSave = null;

    // Detaching releases the listeners' captured target, so the views stop keeping the activity
    // reachable.
    btMsgView.setOnClickListener(null);
    btMsgView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
