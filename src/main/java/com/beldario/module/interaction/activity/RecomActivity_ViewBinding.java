/*
 * Binds RecomActivity's view fields and title string from a root view when the binding is
 * constructed, and clears the view fields again on unbind. Each lookup finds a view by id and
 * casts it to the field's type. A missing view fails with an error that names the field given in
 * the description string. The saved target marks the binding as live: unbind clears it, and a
 * second unbind throws.
 */
package com.beldario.module.interaction.activity;

import com.beldario.module.interaction.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class RecomActivity_ViewBinding implements Unbinder {
  private RecomActivity target;

  @UiThread
  public RecomActivity_ViewBinding(RecomActivity target, View source) {
    // Kept so unbind can reach the same activity; a null here means the bindings were already
    // cleared.
    this.target = target;

    // All the required lookups run before any resource work, so a layout missing one of these ids
    // stops binding at that field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemHeadContent = Utils.findRequiredViewAsType(source, R.id.item_head_content, "field 'itemHeadContent'", LinearLayout.class);
    target.ivSsq = Utils.findRequiredViewAsType(source, R.id.iv_ssq, "field 'ivSsq'", ImageView.class);
    target.tvSsqTitle = Utils.findRequiredViewAsType(source, R.id.tv_ssq_title, "field 'tvSsqTitle'", TextView.class);
    target.tvSsqContent = Utils.findRequiredViewAsType(source, R.id.tv_ssq_content, "field 'tvSsqContent'", TextView.class);
    target.rootSsq = Utils.findRequiredViewAsType(source, R.id.root_ssq, "field 'rootSsq'", CardView.class);
    target.iv3d = Utils.findRequiredViewAsType(source, R.id.iv_3d, "field 'iv3d'", ImageView.class);
    target.tv3dTitle = Utils.findRequiredViewAsType(source, R.id.tv_3d_title, "field 'tv3dTitle'", TextView.class);
    target.tv3dContent = Utils.findRequiredViewAsType(source, R.id.tv_3d_content, "field 'tv3dContent'", TextView.class);
    target.root3d = Utils.findRequiredViewAsType(source, R.id.root_3d, "field 'root3d'", CardView.class);
    target.ibtnBarLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_bar_left, "field 'ibtnBarLeft'", ImageButton.class);
    target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
    target.backLeftLl = Utils.findRequiredViewAsType(source, R.id.back_left_ll, "field 'backLeftLl'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the root view's context; unbind leaves this String field set and nulls only
    // the views.
    target.textTitle = res.getString(R.string.text_title_recom);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomActivity target = this.target;
    // Guards against a double unbind. target is cleared before the fields are nulled, so the
    // binding gives up its reference even as it clears them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the activity no longer holds its views after unbind;
    // touching these fields afterwards gives null.
    target.tvTitle = null;
    target.itemHeadContent = null;
    target.ivSsq = null;
    target.tvSsqTitle = null;
    target.tvSsqContent = null;
    target.rootSsq = null;
    target.iv3d = null;
    target.tv3dTitle = null;
    target.tv3dContent = null;
    target.root3d = null;
    target.ibtnBarLeft = null;
    target.tvBarLeft = null;
    target.backLeftLl = null;
  }
}
