/*
 * ButterKnife binding for ActionAdapter's row holder: the constructor fills the holder's image
 * view and color from the row view, and unbind drops the view reference.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionAdapter.ViewHolder target;

  @UiThread
  public ActionAdapter$ViewHolder_ViewBinding(ActionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no single_iv of type ImageView; the quoted name appears in that error.
    target.single_iv = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'single_iv'", ImageView.class);
    target.writie = ContextCompat.getColor(source.getContext(), R.color.writie);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionAdapter.ViewHolder target = this.target;
    // Because target is nulled next, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.single_iv = null;
  }
}
