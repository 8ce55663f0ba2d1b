/*
 * Connects RevisionPhoneActivity to its layout: the constructor finds the four views in source,
 * stores them in the activity's fields, and gives both buttons debounced listeners that forward to
 * onClick. unbind reverses this once, nulling the fields and removing the listeners.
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

public class RevisionPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind then throws.
   */
  private RevisionPhoneActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View sendMsgView;

  private View btSaveView;

  @UiThread
  public RevisionPhoneActivity_ViewBinding(final RevisionPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R2.id.revision_tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R2.id.revision_msg, "field 'sendMsg' and method 'onClick'");
    target.sendMsg = Utils.castView(view, R2.id.revision_msg, "field 'sendMsg'", Button.class);
    sendMsgView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, ahead
    // of whatever limit onClick applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R2.id.revision_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R2.id.revision_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R2.id.et_code, "field 'etCode'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisionPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.sendMsg = null;
    target.btSave = null;
    target.etCode = null;

    // Removing the listeners drops the anonymous classes' hold on the final target, so the views
    // no longer keep the activity reachable.
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
