/*
 * Butter Knife binding for EightTwoFragment. The constructor looks up the three views in the
 * source view and stores them, together with two resolved colors, on the fragment. unbind clears
 * the view fields and may be called only once.
 */
package com.beldario.module.interaction.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.interaction.R;

public class EightTwoFragment_ViewBinding implements Unbinder {
  private EightTwoFragment fragment;

  @UiThread
  public EightTwoFragment_ViewBinding(EightTwoFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    fragment.recycler = Utils.findRequiredViewAsType(source, R.id.eight_two_recycler, "field 'recycler'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.eight_two_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.eight_two_empty, "field 'layoutEmpty'", RelativeLayout.class);
    Context context = source.getContext();
    fragment.colorRed = ContextCompat.getColor(context, R.color.color_red);
    fragment.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    EightTwoFragment target = this.fragment;
    // The fragment reference is cleared on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Only the view references are nulled; the color ints stay set.
    target.recycler = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
  }
}
