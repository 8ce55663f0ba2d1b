/*
 * Binds the views of an inflated layout to the view fields of MaterialWinningFragment and loads
 * one string resource into it, then clears those view fields when unbind is called. The
 * constructor does all lookups up front, so the fragment must hand over a layout that contains
 * every id used here. unbind may run only once: a second call throws IllegalStateException. It
 * nulls the ten view fields and leaves the string field noRealNam as it was.
 */
package com.beldario.module.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class MaterialWinningFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private MaterialWinningFragment target;

  @UiThread
  public MaterialWinningFragment_ViewBinding(MaterialWinningFragment target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the result to the given
    // class; the quoted text names the field in the exception thrown when the view is missing.
    target.recycleMaterialwinning = Utils.findRequiredViewAsType(source, R.id.recycler_materialwinning, "field 'recycleMaterialwinning'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    target.noRedtv = Utils.findRequiredViewAsType(source, R.id.no_data_redtv, "field 'noRedtv'", TextView.class);
    target.mImgAll = Utils.findRequiredViewAsType(source, R.id.img_all_materialwinning, "field 'mImgAll'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_materialwinning, "field 'mTvCount'", TextView.class);
    target.mLlSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all_materialwinning, "field 'mLlSelectAll'", LinearLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all_materialwinning, "field 'mTvAll'", TextView.class);
    target.mBT = Utils.findRequiredViewAsType(source, R.id.tv_true_material_select, "field 'mBT'", TextView.class);
    target.infosRefresh = Utils.findRequiredViewAsType(source, R.id.infos_refresh_materialwinning, "field 'infosRefresh'", SmartRefreshLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll_materialwinning, "field 'bottomLl'", RelativeLayout.class);
    // The string is read through the source view's context, so it follows that context's resources
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noRealNam = res.getString(R.string.my_identity_no_win);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialWinningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.recycleMaterialwinning = null;
    target.emptyView = null;
    target.noRedtv = null;
    target.mImgAll = null;
    target.mTvCount = null;
    target.mLlSelectAll = null;
    target.mTvAll = null;
    target.mBT = null;
    target.infosRefresh = null;
    target.bottomLl = null;
  }
}
