/*
 * Copies views and strings from an inflated layout into a UserJDFragment's fields, and later
 * clears them. The constructor looks up each required view by id and casts it to the field's type,
 * keeps the retry view so its click listener can be detached, and reads three strings from the
 * source view's resources. unbind may run once per binding: it nulls the target before clearing
 * fields, so a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class UserJDFragment_ViewBinding implements Unbinder {
  private UserJDFragment target;

  /**
   * Held apart from the fragment's emptyView field so unbind can still reach the view to remove
   * its click listener after that field has been nulled.
   */
  private View emptyRetryView;

  @UiThread
  public UserJDFragment_ViewBinding(final UserJDFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or the view has another type.
    target.refreshJD = Utils.findRequiredViewAsType(source, R.id.infos_refresh_jd, "field 'refreshJD'", SmartRefreshLayout.class);
    target.jDTab = Utils.findRequiredViewAsType(source, R.id.user_jd_tab_sliding, "field 'jDTab'", CommonTabLayout.class);
    target.rv_income_jd = Utils.findRequiredViewAsType(source, R.id.rv_income_jd, "field 'rv_income_jd'", RecyclerView.class);
    target.rvJDCity = Utils.findRequiredViewAsType(source, R.id.rv_city_jditem, "field 'rvJDCity'", RecyclerView.class);
    target.rvjdwinn = Utils.findRequiredViewAsType(source, R.id.rv_income_jdwinn, "field 'rvjdwinn'", RecyclerView.class);
    // Looked up once because the same view backs both the emptyView field and the click forwarding
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.empty_retry_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_retry_view, "field 'emptyView'", RelativeLayout.class);
    emptyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_jdmoney, "field 'tv_money'", TextView.class);
    target.noRedtv = Utils.findRequiredViewAsType(source, R.id.no_data_redtv, "field 'noRedtv'", TextView.class);
    target.btExtractJd = Utils.findRequiredViewAsType(source, R.id.bt_extract_jd, "field 'btExtractJd'", Button.class);
    // The strings are resolved through the source view's context, so they follow that context's
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.usertextJDadd = res.getString(R.string.usertext_jd_add);
    target.usertextJDAll = res.getString(R.string.usertext_jd_all);
    target.noRealNam = res.getString(R.string.my_identity_no_win);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserJDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshJD = null;
    target.jDTab = null;
    target.rv_income_jd = null;
    target.rvJDCity = null;
    target.rvjdwinn = null;
    target.emptyView = null;
    target.tv_money = null;
    target.noRedtv = null;
    target.btExtractJd = null;

    // Removing the listener drops the view's hold on the fragment through the anonymous class.
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
