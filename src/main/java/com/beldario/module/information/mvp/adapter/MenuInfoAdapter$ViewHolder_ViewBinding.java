/*
 * Fills MenuInfoAdapter.ViewHolder's three view fields by id from the row. It also resolves two
 * colour ints from the row's context. unbind nulls the view fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MenuInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuInfoAdapter.ViewHolder target;

  @UiThread
  public MenuInfoAdapter$ViewHolder_ViewBinding(MenuInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class.
    target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.item_iv_state, "field 'ivState'", ImageView.class);

    Context context = source.getContext();
    // Colours are stored as resolved int values, so unbind has nothing to release for them.
    target.colorSelect = ContextCompat.getColor(context, R.color.colorMenuSelect);
    target.colorUnSelect = ContextCompat.getColor(context, R.color.color_text_tip);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuInfoAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvContent = null;
    target.ivState = null;
  }
}
