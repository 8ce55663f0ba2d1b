/*
 * Wires the views and resources of an EightTwoAdapter.ViewHolder from its item view, and clears
 * them again on unbind. The constructor looks up each required view by id and writes it straight
 * into the holder's package-visible fields. It then loads the two thumb drawables and the
 * honor-star format string through the view's context. unbind later nulls the view fields so the
 * holder stops pointing at the layout.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class EightTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind call is
   * detected.
   */
  private EightTwoAdapter.ViewHolder target;

  @UiThread
  public EightTwoAdapter$ViewHolder_ViewBinding(EightTwoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not the expected class. A layout change therefore fails here, when the holder is
    // built.
    target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_phone, "field 'tvPhone'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.item_iv_up, "field 'ivUp'", ImageView.class);
    target.upRoot = Utils.findRequiredViewAsType(source, R.id.item_up, "field 'upRoot'", LinearLayout.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.item_round, "field 'llRound'", LinearLayout.class);
    target.tvhonor = Utils.findRequiredViewAsType(source, R.id.item_tv_honor, "field 'tvhonor'", TextView.class);
    target.tvhit = Utils.findRequiredViewAsType(source, R.id.item_tv_hit, "field 'tvhit'", TextView.class);
    target.tvlike = Utils.findRequiredViewAsType(source, R.id.item_tv_like, "field 'tvlike'", TextView.class);
    target.tvhonorstar = Utils.findRequiredViewAsType(source, R.id.item_tv_honor_star, "field 'tvhonorstar'", TextView.class);

    // Resources are resolved through the item view's own context, so they follow that view's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.drwDefault = ContextCompat.getDrawable(context, R.drawable.ic_good_default);
    target.drwPressed = ContextCompat.getDrawable(context, R.drawable.ic_good_pressed);
    target.textHonorStar = res.getString(R.string.text_honor_star);
  }

  @Override
  @CallSuper
  public void unbind() {
    EightTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above throws on any second call.
    this.target = null;

    // Only the view references are released; the drawables and the format string stay on the
    // holder.
    target.root = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.ivUp = null;
    target.upRoot = null;
    target.llRound = null;
    target.tvhonor = null;
    target.tvhit = null;
    target.tvlike = null;
    target.tvhonorstar = null;
  }
}
