/*
 * Wires a LiveRoomAdapter.ViewHolder to its row layout. The constructor looks up each required
 * child view by id, checks it against the expected widget class and stores it in the holder's
 * field. It then loads two drawables and five strings from the row's context. unbind releases the
 * view references and clears target, so it must follow construction and may run only once; a
 * second call throws.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class LiveRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private LiveRoomAdapter.ViewHolder target;

  @UiThread
  public LiveRoomAdapter$ViewHolder_ViewBinding(LiveRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has a
    // different class. The quoted field name identifies the failing binding in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
    target.ivImgae = Utils.findRequiredViewAsType(source, R.id.item_iv_imgae, "field 'ivImgae'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.item_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.item_tv_look, "field 'tvLook'", TextView.class);
    target.itemLook = Utils.findRequiredViewAsType(source, R.id.item_ll_look, "field 'itemLook'", LinearLayout.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.item_tv_up, "field 'tvUp'", TextView.class);
    target.itemUp = Utils.findRequiredViewAsType(source, R.id.item_ll_up, "field 'itemUp'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.item_tv_share, "field 'tvShare'", TextView.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_ll_share, "field 'itemShare'", LinearLayout.class);
    target.btnLiveRoom = Utils.findRequiredViewAsType(source, R.id.btn_live_room, "field 'btnLiveRoom'", Button.class);

    // Drawables and strings are resolved through the row's own context, so that context's
    // resources and theme apply.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.draNormal = ContextCompat.getDrawable(context, R.drawable.shape_live_room_normal);
    target.draEnable = ContextCompat.getDrawable(context, R.drawable.shape_live_room_enable);
    // These five strings are read by bindItem: goodStr, playNum and shareNum as format patterns,
    // and textON as the live label.
    target.goodStr = res.getString(R.string.text_good_content);
    target.textON = res.getString(R.string.text_live_on);
    target.textOFF = res.getString(R.string.text_live_off);
    target.playNum = res.getString(R.string.text_play_content);
    target.shareNum = res.getString(R.string.text_share_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the nulling below still has
    // a reference to work on.
    LiveRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released here. The drawables and strings loaded in the constructor
    // stay on the holder.
    target.root = null;
    target.ivImgae = null;
    target.ivState = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLook = null;
    target.itemLook = null;
    target.tvUp = null;
    target.itemUp = null;
    target.tvShare = null;
    target.itemShare = null;
    target.btnLiveRoom = null;
  }
}
