/*
 * Binds the six views of a shop recommendation row into a ShopRecomAdapter.ViewHolder and loads
 * the title format string from resources. The constructor finds each view by id within the row and
 * reads the string through the row's context. unbind nulls the view fields and allows only one
 * call.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.main.R;

public class ShopRecomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopRecomAdapter.ViewHolder holder;

  @UiThread
  public ShopRecomAdapter$ViewHolder_ViewBinding(ShopRecomAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row or belongs to a view of another type.
    holder.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
    holder.tvUp = Utils.findRequiredViewAsType(source, R.id.item_tv_up, "field 'tvUp'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_address, "field 'tvAddress'", TextView.class);
    holder.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_tv_distance, "field 'tvDistance'", TextView.class);
    holder.ivImage = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'ivImage'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is a resource string, not a view, so it comes from the context's resources; the
    // holder later uses it as a format pattern.
    holder.textTitle = res.getString(R.string.text_shop_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecomAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes any later unbind throw. Only view fields are cleared
    // below; textTitle keeps its string.
    this.holder = null;

    holder.root = null;
    holder.tvTitle = null;
    holder.tvUp = null;
    holder.tvAddress = null;
    holder.tvDistance = null;
    holder.ivImage = null;
  }
}
