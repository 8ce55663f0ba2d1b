/*
 * Binds the three views and two strings that UserMaterialAwardsFragment uses, taking them from an
 * inflated layout, and drops the view references again on unbind. The constructor looks up each
 * view by id and checks its type, so a missing or mismatched view fails at bind time. The strings
 * are read once from the layout's resources.
 */
package com.beldario.module.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.user.R2;

public class UserMaterialAwardsFragment_ViewBinding implements Unbinder {
  private UserMaterialAwardsFragment target;

  @UiThread
  public UserMaterialAwardsFragment_ViewBinding(UserMaterialAwardsFragment target, View source) {
    this.target = target;

    target.tabMaterawards = Utils.findRequiredViewAsType(source, R2.id.tab_materawards, "field 'tabMaterawards'", SlidingTabLayout.class);
    target.viewpagerMaterawards = Utils.findRequiredViewAsType(source, R2.id.viewpager_materawards, "field 'viewpagerMaterawards'", SwitchSlideViewPager.class);
    target.rvCitymater = Utils.findRequiredViewAsType(source, R2.id.rv_city_mater, "field 'rvCitymater'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The two title strings are not cleared in unbind, which resets only view fields.
    target.materialTitleone = res.getString(R2.string.usertext_material_titleone);
    target.materialTitletwo = res.getString(R2.string.usertext_material_titletwo);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMaterialAwardsFragment target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMaterawards = null;
    target.viewpagerMaterawards = null;
    target.rvCitymater = null;
  }
}
