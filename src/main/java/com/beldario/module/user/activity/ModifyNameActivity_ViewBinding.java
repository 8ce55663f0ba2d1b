/*
 * ButterKnife binding for the nickname screen. The constructor finds the text field and button in
 * the inflated view, assigns them to the activity, loads the title string, and sends button clicks
 * to the activity's onClick through a debouncing listener. unbind reverses this once by nulling
 * the view fields and detaching the click listener, and a second call throws
 * IllegalStateException.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R2;


public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View btMaxturePositeView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.etContext = Utils.findRequiredViewAsType(source, R2.id.et_context, "field 'etContext'", ClearEditText.class);
    view = Utils.findRequiredView(source, R2.id.bt_maxture_posite, "field 'btMaxturePosite' and method 'onClick'");
    target.btMaxturePosite = Utils.castView(view, R2.id.bt_maxture_posite, "field 'btMaxturePosite'", Button.class);
    // Kept separately so that unbind can detach the listener after the activity's own button field
    // has been cleared.
    btMaxturePositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.modifynameTitle = source.getContext().getResources().getString(R2.string.usertext_modifyname_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContext = null;
    target.btMaxturePosite = null;

    btMaxturePositeView.setOnClickListener(null);
    btMaxturePositeView = null;


  }
}
