/*
 * Binds seven views of a station result row, a logo image, five text views and the item_ll layout,
 * into the holder's fields. unbind sets all seven back to null, so the holder no longer holds the
 * row's views.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills a station result row: logo, number, address, heat and distance.
 */
public class SearchContentItemAdapter$ItemThreeHolder_ViewBinding implements Unbinder {
  private SearchContentItemAdapter.ItemThreeHolder target;

  @UiThread
  public SearchContentItemAdapter$ItemThreeHolder_ViewBinding(SearchContentItemAdapter.ItemThreeHolder target, View source) {
    this.target = target;

    // Every field must be found with its exact type; a missing id or a different view class ends
    // binding with an IllegalStateException that names the field.
    target.seachshopLogo = Utils.findRequiredViewAsType(source, R.id.seachshop_logo, "field 'seachshopLogo'", ImageView.class);
    target.seachshopName = Utils.findRequiredViewAsType(source, R.id.seachshop_name, "field 'seachshopName'", TextView.class);
    target.seachshopAddress = Utils.findRequiredViewAsType(source, R.id.seachshop_address, "field 'seachshopAddress'", TextView.class);
    target.seachshopDescribe = Utils.findRequiredViewAsType(source, R.id.seachshop_describe, "field 'seachshopDescribe'", TextView.class);
    target.hits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'hits'", TextView.class);
    target.seachshopDistance = Utils.findRequiredViewAsType(source, R.id.seachshop_distance, "field 'seachshopDistance'", TextView.class);
    // item_ll is the same id that the other result row bindings use for their clickable row.
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentItemAdapter.ItemThreeHolder target = this.target;
    // Throws on a second call, because the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachshopLogo = null;
    target.seachshopName = null;
    target.seachshopAddress = null;
    target.seachshopDescribe = null;
    target.hits = null;
    target.seachshopDistance = null;
    target.item_ll = null;
  }
}
