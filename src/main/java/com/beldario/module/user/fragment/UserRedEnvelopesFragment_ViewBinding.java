/*
 * Binds UserRedEnvelopesFragment's view and string fields: the constructor looks up each view by
 * id in source, with findRequiredViewAsType throwing if a view is missing or of the wrong type,
 * then reads four strings from source's resources. unbind nulls the view fields and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.beldario.module.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class UserRedEnvelopesFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; its being null marks the bindings as cleared.
   */
  private UserRedEnvelopesFragment target;

  @UiThread
  public UserRedEnvelopesFragment_ViewBinding(UserRedEnvelopesFragment target, View source) {
    this.target = target;

    // The quoted field names only serve the error message when a lookup fails.
    target.refreshRed = Utils.findRequiredViewAsType(source, R.id.infos_refresh_red, "field 'refreshRed'", SmartRefreshLayout.class);
    target.redenvelopTab = Utils.findRequiredViewAsType(source, R.id.user_redenvelop_tab_sliding, "field 'redenvelopTab'", CommonTabLayout.class);
    target.recyclerViewRed = Utils.findRequiredViewAsType(source, R.id.rv_income_redenveture, "field 'recyclerViewRed'", RecyclerView.class);
    target.rvCityRed = Utils.findRequiredViewAsType(source, R.id.rv_city_reditem, "field 'rvCityRed'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btExtract = Utils.findRequiredViewAsType(source, R.id.bt_extract, "field 'btExtract'", Button.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    target.noRedtv = Utils.findRequiredViewAsType(source, R.id.no_data_redtv, "field 'noRedtv'", TextView.class);

    // The strings come from the resources of source's context; unbind leaves them set and clears
    // only the view fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.usertextredevadd = res.getString(R.string.usertext_redev_add);
    target.usertextRedevAll = res.getString(R.string.usertext_redev_all);
    target.noAuthWechat = res.getString(R.string.my_identity_no_win_money);
    target.noRealNam = res.getString(R.string.my_identity_no_win);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRedEnvelopesFragment target = this.target;
    // target is nulled right after this check, so only the first unbind clears fields and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRed = null;
    target.redenvelopTab = null;
    target.recyclerViewRed = null;
    target.rvCityRed = null;
    target.tvMoney = null;
    target.btExtract = null;
    target.emptyView = null;
    target.noRedtv = null;
  }
}
