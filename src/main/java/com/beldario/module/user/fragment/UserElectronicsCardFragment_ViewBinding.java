/*
 * Binds the refresh layout and the recycler of UserElectronicsCardFragment from its inflated view,
 * and nulls both on unbind. Lookups throw when an id is missing, and unbind works once; a second
 * call throws IllegalStateException.
 */
package com.beldario.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.user.R;

public class UserElectronicsCardFragment_ViewBinding implements Unbinder {
  private UserElectronicsCardFragment target;

  @UiThread
  public UserElectronicsCardFragment_ViewBinding(UserElectronicsCardFragment target,
      View source) {
    this.target = target;

    target.refreshElectronicsCard = Utils.findRequiredViewAsType(source, R.id.infos_refresh_electronicscard, "field 'refreshElectronicsCard'", SmartRefreshLayout.class);
    // The recycler is found by R.id.rv_income_electronicscard, the id the fragment's numeric
    // @BindView refers to.
    target.recyclerElectronicsCard = Utils.findRequiredViewAsType(source, R.id.rv_income_electronicscard, "field 'recyclerElectronicsCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserElectronicsCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.refreshElectronicsCard = null;
    target.recyclerElectronicsCard = null;
  }
}
