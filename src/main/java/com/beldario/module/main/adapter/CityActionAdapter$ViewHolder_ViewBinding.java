/*
 * ButterKnife binding for CityActionAdapter's row holder: the constructor looks up the image, text
 * and container views in the row and resolves the color, and unbind releases the three view
 * references once.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CityActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityActionAdapter.ViewHolder target;

  @UiThread
  public CityActionAdapter$ViewHolder_ViewBinding(CityActionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row lacks that id or the view has another type; the quoted field
    // name is used in the error.
    target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'iv_history'", ImageView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.history_rl = Utils.findRequiredViewAsType(source, R.id.history_rl, "field 'history_rl'", RelativeLayout.class);
    target.writie = ContextCompat.getColor(source.getContext(), R.color.writie);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw above.
    this.target = null;

    target.iv_history = null;
    target.tv_history = null;
    target.history_rl = null;
  }
}
