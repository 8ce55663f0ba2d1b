/*
 * Binds nine views and three strings into UserMusicCurrencyFragment from an inflated layout, and
 * wires the retry view's clicks to its onViewClicked method. Each view is looked up by id and
 * type-checked at bind time. unbind nulls every bound view field, detaches the click listener and
 * may run only once.
 */
package com.beldario.module.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R2;

public class UserMusicCurrencyFragment_ViewBinding implements Unbinder {
  private UserMusicCurrencyFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View emptyRetryView;

  @UiThread
  public UserMusicCurrencyFragment_ViewBinding(final UserMusicCurrencyFragment target, View source) {
    this.target = target;

    View view;
    target.refreshMusiccu = Utils.findRequiredViewAsType(source, R2.id.infos_refresh_msiccu, "field 'refreshMusiccu'", SmartRefreshLayout.class);
    target.musiccuTab = Utils.findRequiredViewAsType(source, R2.id.user_musiccu_tab_sliding, "field 'musiccuTab'", CommonTabLayout.class);
    target.recyclerViewMusiccu = Utils.findRequiredViewAsType(source, R2.id.rv_income_musiccu, "field 'recyclerViewMusiccu'", RecyclerView.class);
    target.rvCitymuic = Utils.findRequiredViewAsType(source, R2.id.rv_city_muic, "field 'rvCitymuic'", RecyclerView.class);
    target.musiccurrencyBanner = Utils.findRequiredViewAsType(source, R2.id.musiccurrency_banner_im, "field 'musiccurrencyBanner'", ImageView.class);
    target.musiccurrencyBannerll = Utils.findRequiredViewAsType(source, R2.id.musiccurrency_banner_ll, "field 'musiccurrencyBannerll'", RelativeLayout.class);
    target.musiccurrencyNum = Utils.findRequiredViewAsType(source, R2.id.musiccurrency_num_tv, "field 'musiccurrencyNum'", TextView.class);
    // A single lookup serves both the emptyView field and the click handler, and castView checks
    // the type separately.
    view = Utils.findRequiredView(source, R2.id.empty_retry_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R2.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    emptyRetryView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together before calling
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noRedtv = Utils.findRequiredViewAsType(source, R2.id.no_data_redtv, "field 'noRedtv'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The "titleone" string labels tab 1, and the "titletwo" string below labels tab 0, in the
    // order initData adds them.
    target.usertextredevadd = res.getString(R2.string.usertext_musiccu_titleone);
    target.usertextRedevAll = res.getString(R2.string.usertext_musiccu_titletwo);
    target.noRealNam = res.getString(R2.string.my_identity_no_win);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMusicCurrencyFragment target = this.target;
    // A second call finds target null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshMusiccu = null;
    target.musiccuTab = null;
    target.recyclerViewMusiccu = null;
    target.rvCitymuic = null;
    target.musiccurrencyBanner = null;
    target.musiccurrencyBannerll = null;
    target.musiccurrencyNum = null;
    target.emptyView = null;
    target.noRedtv = null;

    // Removing the listener stops the retry view from calling into a fragment whose view fields
    // are now null.
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
