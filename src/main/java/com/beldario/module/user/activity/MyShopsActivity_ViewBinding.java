/*
 * Connects MyShopsActivity to its layout. The constructor finds each view by id in the given root,
 * casts it to the declared widget type and stores it on the activity. It also attaches click
 * handlers to nine views, and every handler forwards to the activity's single onClick. unbind
 * reverses this: it clears the activity's view fields, detaches every handler, and may succeed
 * only once. The view fields kept here exist so unbind can reach the clickable views, including
 * two that have no field on the activity.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.conmonbase.widget.LinesEditView;
import com.beldario.module.user.R;
import com.beldario.module.user.widgets.MyGridViewShopsl;

public class MyShopsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyShopsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is non-null from
   * construction until unbind.
   */
  private View viewEndTime;

  private View viewStartTime;

  private View viewImgPhoto1;

  private View viewImgPhoto2;

  private View viewImgPhoto3;

  private View viewImgPhoto4;

  private View viewShopsSubmit;

  /**
   * viewIssue and viewAutomaticPositioning have no matching field on the activity, so these are
   * the only references this class holds to those two containers.
   */
  private View viewIssue;

  private View viewAutomaticPositioning;

  /**
   * Must run on the main thread, since it sets listeners on live views. A missing id, or a view of
   * the wrong type, makes the lookup throw IllegalStateException naming the description string, so
   * the layout passed as source must contain every id used below.
   */
  @UiThread
  public MyShopsActivity_ViewBinding(final MyShopsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first without a type, remembered for
    // unbind, and then cast for the activity field where one exists.
    View view;
    target.mTvShopslName = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_name, "field 'mTvShopslName'", TextView.class);
    target.mTvShopslPhone = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_phone, "field 'mTvShopslPhone'", TextView.class);
    target.mTvShopslIdcode = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_idcode, "field 'mTvShopslIdcode'", TextView.class);
    target.mTvShopslSiteNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_site_number, "field 'mTvShopslSiteNumber'", TextView.class);
    target.mConsignmentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consignment_photo, "field 'mConsignmentPhoto'", ImageView.class);
    target.mConsignmentPhotoDeposit = Utils.findRequiredViewAsType(source, R.id.iv_consignment_photo_deposit, "field 'mConsignmentPhotoDeposit'", ImageView.class);
    target.mPhotoDeposit = Utils.findRequiredViewAsType(source, R.id.rl_photo_deposit, "field 'mPhotoDeposit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // Debounced, so a second click that arrives before the first has been handled is dropped. The
    // clicked view is passed through, which is how the one onClick can tell the nine sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mEtAddrssFull = Utils.findRequiredViewAsType(source, R.id.editview_addrss_full, "field 'mEtAddrssFull'", LinesEditView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_photo1, "field 'mImgPhoto1' and method 'onClick'");
    target.mImgPhoto1 = Utils.castView(view, R.id.iv_img_photo1, "field 'mImgPhoto1'", ImageView.class);
    viewImgPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_photo2, "field 'mImgPhoto2' and method 'onClick'");
    target.mImgPhoto2 = Utils.castView(view, R.id.iv_img_photo2, "field 'mImgPhoto2'", ImageView.class);
    viewImgPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_photo3, "field 'mImgPhoto3' and method 'onClick'");
    target.mImgPhoto3 = Utils.castView(view, R.id.iv_img_photo3, "field 'mImgPhoto3'", ImageView.class);
    viewImgPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_photo4, "field 'mImgPhoto4' and method 'onClick'");
    target.mImgPhoto4 = Utils.castView(view, R.id.iv_img_photo4, "field 'mImgPhoto4'", ImageView.class);
    viewImgPhoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debounced like the other handlers, so a fast double tap on submit reaches onClick once.
    view = Utils.findRequiredView(source, R.id.bt_shops_submit, "field 'mBtShopsSubmit' and method 'onClick'");
    target.mBtShopsSubmit = Utils.castView(view, R.id.bt_shops_submit, "field 'mBtShopsSubmit'", Button.class);
    viewShopsSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    target.tvDimension = Utils.findRequiredViewAsType(source, R.id.tv_dimension, "field 'tvDimension'", TextView.class);
    target.mEvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_contact_phone_number, "field 'mEvPhoneNumber'", ClearEditText.class);
    target.mEvWecherNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopsl_wecher_number, "field 'mEvWecherNumber'", ClearEditText.class);
    target.mGvBusinessScope = Utils.findRequiredViewAsType(source, R.id.gv_business_scope, "field 'mGvBusinessScope'", MyGridViewShopsl.class);
    // Only a click handler is attached here, because the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onClick'");
    viewIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_automatic_positioning, "method 'onClick'");
    viewAutomaticPositioning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call finds null and throws
   * IllegalStateException. The activity's fields are nulled so it stops referencing the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShopsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopslName = null;
    target.mTvShopslPhone = null;
    target.mTvShopslIdcode = null;
    target.mTvShopslSiteNumber = null;
    target.mConsignmentPhoto = null;
    target.mConsignmentPhotoDeposit = null;
    target.mPhotoDeposit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mTvIssue = null;
    target.mIvArrow = null;
    target.mEtAddrssFull = null;
    target.mImgPhoto1 = null;
    target.mImgPhoto2 = null;
    target.mImgPhoto3 = null;
    target.mImgPhoto4 = null;
    target.mBtShopsSubmit = null;
    target.tvLongitude = null;
    target.tvDimension = null;
    target.mEvPhoneNumber = null;
    target.mEvWecherNumber = null;
    target.mGvBusinessScope = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // handler holds through the captured target.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewImgPhoto1.setOnClickListener(null);
    viewImgPhoto1 = null;
    viewImgPhoto2.setOnClickListener(null);
    viewImgPhoto2 = null;
    viewImgPhoto3.setOnClickListener(null);
    viewImgPhoto3 = null;
    viewImgPhoto4.setOnClickListener(null);
    viewImgPhoto4 = null;
    viewShopsSubmit.setOnClickListener(null);
    viewShopsSubmit = null;
    viewIssue.setOnClickListener(null);
    viewIssue = null;
    viewAutomaticPositioning.setOnClickListener(null);
    viewAutomaticPositioning = null;
  }
}
