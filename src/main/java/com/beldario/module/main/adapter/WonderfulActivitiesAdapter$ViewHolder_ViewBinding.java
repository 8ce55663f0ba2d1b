/*
 * Binds the six views and three background drawables of a WonderfulActivitiesAdapter.ViewHolder
 * using ButterKnife. The constructor looks up each view by id in the given item View and writes it
 * into the holder's fields. unbind clears those view fields and drops the holder, so the binding
 * can be released only once.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomRoundmageView;

public class WonderfulActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private WonderfulActivitiesAdapter.ViewHolder target;

  @UiThread
  public WonderfulActivitiesAdapter$ViewHolder_ViewBinding(WonderfulActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.item_im_pic_wa = Utils.findRequiredViewAsType(source, R.id.item_im_pic_wa, "field 'item_im_pic_wa'", CustomRoundmageView.class);
    target.item_tv_title_wa = Utils.findRequiredViewAsType(source, R.id.item_tv_title_wa, "field 'item_tv_title_wa'", TextView.class);
    target.item_tv_date_wa = Utils.findRequiredViewAsType(source, R.id.item_tv_date_wa, "field 'item_tv_date_wa'", TextView.class);
    target.ll_wa_item = Utils.findRequiredViewAsType(source, R.id.ll_wa_item, "field 'll_wa_item'", LinearLayout.class);
    target.tv_notice_type = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tv_notice_type'", TextView.class);
    target.type_ll = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);

    // Drawables are loaded from the item View's context, so they resolve against that view's
    // resources.
    Context context = source.getContext();
    target.msg_notice_type_bg0 = ContextCompat.getDrawable(context, R.drawable.msg_notice_type_bg0);
    target.msg_notice_type_bg1 = ContextCompat.getDrawable(context, R.drawable.msg_notice_type_bg1);
    target.msg_notice_type_bg2 = ContextCompat.getDrawable(context, R.drawable.msg_notice_type_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulActivitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the drawable fields keep their values.
    target.item_im_pic_wa = null;
    target.item_tv_title_wa = null;
    target.item_tv_date_wa = null;
    target.ll_wa_item = null;
    target.tv_notice_type = null;
    target.type_ll = null;
  }
}
