/*
 * Wires a HotListHolder: it finds the holder's four views by id under source, then resolves two
 * colors, three medal drawables and the count pattern through the view's context. unbind clears
 * only the four view fields.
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

import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.interaction.R;

public class HotListHolder_ViewBinding implements Unbinder {
  private HotListHolder target;

  @UiThread
  public HotListHolder_ViewBinding(HotListHolder target, View source) {
    // Serves as the bound flag that unbind checks and clears.
    this.target = target;

    // stvNumber is looked up as a CustomShapTextView; a missing id or another view class throws
    // with the field name.
    target.stvNumber = Utils.findRequiredViewAsType(source, R.id.item_hot_number, "field 'stvNumber'", CustomShapTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.item_tv_count, "field 'tvCount'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.item_iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.item_tv_level, "field 'tvLevel'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a resolved color int, which bindItem passes straight to
    // setBackColor.
    target.colorRed = ContextCompat.getColor(context, R.color.color_ball_red);
    target.colorBlue = ContextCompat.getColor(context, R.color.color_ball_blue);
    target.dra1 = ContextCompat.getDrawable(context, R.drawable.ic_honor_1);
    target.dra2 = ContextCompat.getDrawable(context, R.drawable.ic_honor_2);
    target.dra3 = ContextCompat.getDrawable(context, R.drawable.ic_honor_3);
    target.textCount = res.getString(R.string.text_heat);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotListHolder target = this.target;
    // A second unbind throws; the colors, drawables and string remain assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvNumber = null;
    target.tvCount = null;
    target.ivLevel = null;
    target.tvLevel = null;
  }
}
