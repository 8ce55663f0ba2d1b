/*
 * ButterKnife view binding for UpperImageHolder. The constructor finds the item_image view and the
 * item_ibtn_del button in the row and stores them in the holder's image and ibtnDel fields. unbind
 * sets both fields back to null.
 */
package com.beldario.module.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class UpperImageHolder_ViewBinding implements Unbinder {
  private UpperImageHolder target;

  @UiThread
  public UpperImageHolder_ViewBinding(UpperImageHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    // Throws if the row has no item_ibtn_del view or that view is not an ImageButton.
    target.ibtnDel = Utils.findRequiredViewAsType(source, R.id.item_ibtn_del, "field 'ibtnDel'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperImageHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ibtnDel = null;
  }
}
