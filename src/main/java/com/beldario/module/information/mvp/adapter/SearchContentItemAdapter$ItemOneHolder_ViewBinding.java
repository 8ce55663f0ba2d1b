/*
 * Binds the title text, logo image and row layout of one result row into the holder's fields, and
 * clears them again in unbind.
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
 * Fills an app or activity result row: title, logo and the clickable row.
 */
public class SearchContentItemAdapter$ItemOneHolder_ViewBinding implements Unbinder {
  private SearchContentItemAdapter.ItemOneHolder target;

  @UiThread
  public SearchContentItemAdapter$ItemOneHolder_ViewBinding(SearchContentItemAdapter.ItemOneHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row or is not of the
    // requested view type.
    target.seachTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_seach_titleOne, "field 'seachTitleOne'", TextView.class);
    target.tv_seachitem_logo = Utils.findRequiredViewAsType(source, R.id.tv_seachitem_logo, "field 'tv_seachitem_logo'", ImageView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentItemAdapter.ItemOneHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice fails at once rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachTitleOne = null;
    target.tv_seachitem_logo = null;
    target.item_ll = null;
  }
}
