/*
 * Connects SelectAddresActivity's view fields and clicks to its inflated layout. The constructor
 * looks up each required view by id, assigns it to the activity, makes the confirm button and the
 * top address bar call onViewClicked, and loads the title string from resources. unbind reverses
 * this: it nulls the activity's view fields and detaches both click listeners, and it may run only
 * once.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class SelectAddresActivity_ViewBinding implements Unbinder {
  private SelectAddresActivity target;

  /**
   * Kept so unbind can detach this listener later; viewAddresTop is kept for the same reason.
   */
  private View viewTrueAddresSelect;

  private View viewAddresTop;

  @UiThread
  public SelectAddresActivity_ViewBinding(final SelectAddresActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout and the field types must agree.
    target.recyclerSelectAddres = Utils.findRequiredViewAsType(source, R.id.recycler_select_addres, "field 'recyclerSelectAddres'", RecyclerView.class);
    target.tvCountAddres = Utils.findRequiredViewAsType(source, R.id.tv_count_addres_select, "field 'tvCountAddres'", TextView.class);
    target.addresName = Utils.findRequiredViewAsType(source, R.id.addres_name_sl, "field 'addresName'", TextView.class);
    target.addresPhone = Utils.findRequiredViewAsType(source, R.id.addres_phone_sl, "field 'addresPhone'", TextView.class);
    target.addresCont = Utils.findRequiredViewAsType(source, R.id.addres_cont_sl, "field 'addresCont'", TextView.class);
    target.addresdata = Utils.findRequiredViewAsType(source, R.id.rl_select_addresdata, "field 'addresdata'", RelativeLayout.class);
    target.addresnodata = Utils.findRequiredViewAsType(source, R.id.ll_select_addresnodata, "field 'addresnodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_true_addres_select, "method 'onViewClicked'");
    viewTrueAddresSelect = view;
    // DebouncingOnClickListener drops taps that follow the previous one too quickly, so a fast
    // double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addres_top, "method 'onViewClicked'");
    viewAddresTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The title is read from resources here, so selectaddresTitle only has a value once this
    // binding has been built.
    target.selectaddresTitle = source.getContext().getResources().getString(R.string.user_selectaddres_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddresActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSelectAddres = null;
    target.tvCountAddres = null;
    target.addresName = null;
    target.addresPhone = null;
    target.addresCont = null;
    target.addresdata = null;
    target.addresnodata = null;

    viewTrueAddresSelect.setOnClickListener(null);
    viewTrueAddresSelect = null;
    viewAddresTop.setOnClickListener(null);
    viewAddresTop = null;
  }
}
