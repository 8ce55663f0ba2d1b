/*
 * ButterKnife binding for CityAdapter's row holder: the constructor finds the city text and row
 * container and resolves the color, and unbind clears both view references, throwing if called
 * twice.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ViewHolder target;

  @UiThread
  public CityAdapter$ViewHolder_ViewBinding(CityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups fail when the row layout lacks the id or the view has a different type.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.city_rl = Utils.findRequiredViewAsType(source, R.id.city_rl, "field 'city_rl'", RelativeLayout.class);
    // A plain int color, so unbind leaves it in place.
    target.writie = ContextCompat.getColor(source.getContext(), R.color.writie);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.city_rl = null;
  }
}
