/*
 * Wires a HonorListHolder: the constructor sets its seven view fields by id from source, then its
 * three medal drawables and three format strings through the context of source. unbind clears only
 * the view fields and refuses a second call.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.interaction.R;

public class HonorListHolder_ViewBinding implements Unbinder {
  private HonorListHolder target;

  @UiThread
  public HonorListHolder_ViewBinding(HonorListHolder target, View source) {
    // The reference doubles as the bound flag that unbind checks and clears.
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch stops the bind at once.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'tvName'", TextView.class);
    target.tvhonor = Utils.findRequiredViewAsType(source, R.id.item_tv_honor, "field 'tvhonor'", TextView.class);
    target.tvhit = Utils.findRequiredViewAsType(source, R.id.item_tv_hit, "field 'tvhit'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.item_iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.item_tv_level, "field 'tvLevel'", TextView.class);
    target.tvhonorvalue = Utils.findRequiredViewAsType(source, R.id.item_tv_honor_value, "field 'tvhonorvalue'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat loads each drawable through the context of source, so it resolves against that
    // view's resources.
    target.dra1 = ContextCompat.getDrawable(context, R.drawable.ic_honor_1);
    target.dra2 = ContextCompat.getDrawable(context, R.drawable.ic_honor_2);
    target.dra3 = ContextCompat.getDrawable(context, R.drawable.ic_honor_3);
    // These strings replace whatever the fields held, and bindItem later uses them as
    // String.format patterns.
    target.textValue = res.getString(R.string.text_honor_value);
    target.textHonorValue = res.getString(R.string.text_history_honor_value);
    target.textHitValue = res.getString(R.string.text_history_hit_value);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListHolder target = this.target;
    // Calling unbind twice throws; the drawables and strings stay assigned after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvhonor = null;
    target.tvhit = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvhonorvalue = null;
  }
}
