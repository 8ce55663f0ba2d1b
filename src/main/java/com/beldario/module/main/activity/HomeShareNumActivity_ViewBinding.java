/*
 * Wires the share screen's views, click handlers and strings from the inflated layout and its
 * resources. The image and the share button both route to onViewClicked through debouncing
 * listeners. The views holding those listeners are kept so unbind can detach them. unbind nulls
 * every bound view field and throws IllegalStateException on a second call; the string fields stay
 * set.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;

public class HomeShareNumActivity_ViewBinding implements Unbinder {
  private HomeShareNumActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the target's img field has been
   * nulled.
   */
  private View viewImg;

  private View viewShareButn;

  @UiThread
  public HomeShareNumActivity_ViewBinding(final HomeShareNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    // Repeat taps are filtered here by DebouncingOnClickListener and again inside onViewClicked by
    // ClickLimitAspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cuntNumTv = Utils.findRequiredViewAsType(source, R.id.cunt_num_tv, "field 'cuntNumTv'", TextView.class);
    target.ciNum = Utils.findRequiredViewAsType(source, R.id.ci_Num, "field 'ciNum'", ClearEditText.class);
    target.ciNumFile = Utils.findRequiredViewAsType(source, R.id.ci_Num_file, "field 'ciNumFile'", TextView.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_Num, "field 'peopleNum'", ClearEditText.class);
    target.peopleNumFile = Utils.findRequiredViewAsType(source, R.id.people_Num_file, "field 'peopleNumFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_butn, "field 'shareButn' and method 'onViewClicked'");
    target.shareButn = Utils.castView(view, R.id.share_butn, "field 'shareButn'", Button.class);
    viewShareButn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Strings are read once at bind time from the source view's context. titleSharePeoNo3 is later
    // used as a String.format pattern that receives the ratio.
    Resources res = source.getContext().getResources();
    target.titleShareNumNo = res.getString(R.string.title_share_num_no);
    target.titleShareNumNo2 = res.getString(R.string.title_share_num_no2);
    target.titleSharePeoNo2 = res.getString(R.string.title_share_peo_no2);
    target.titleSharePeoNo1 = res.getString(R.string.title_share_peo_no1);
    target.titleSharePeoNo3 = res.getString(R.string.title_share_peo_no3);
    target.titleSharePeoNo = res.getString(R.string.title_share_peo_no);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShareNumActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cuntNumTv = null;
    target.ciNum = null;
    target.ciNumFile = null;
    target.peopleNum = null;
    target.peopleNumFile = null;
    target.shareButn = null;
    target.scrollView = null;

    // Listeners are removed through the saved views, since the matching fields on the target were
    // already nulled above.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewShareButn.setOnClickListener(null);
    viewShareButn = null;
  }
}
