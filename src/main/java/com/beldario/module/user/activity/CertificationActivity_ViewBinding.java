/*
 * Connects CertificationActivity to its layout. Each bound field is looked up in the source view
 * by id and cast to its declared type. The five clickable views get listeners that forward to the
 * activity's onClick, and the title string is read from resources. unbind reverses this by
 * clearing the fields and detaching the listeners, and it can run only once per binding.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.user.R;

/**
 * Keeps the activity and each clicked view so that unbind can later detach exactly those
 * listeners.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private CertificationActivity target;

  private View viewOcrAgain;
  private View viewOcrNext;
  private View viewDeposit;
  private View viewIdcard1;
  private View viewIdcard2;

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // naming both the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.certification_idcard1_iv, "field 'mIdcard1Iv' and method 'onClick'");
    target.mIdcard1Iv = Utils.castView(view, R.id.certification_idcard1_iv, "field 'mIdcard1Iv'", CustomRoundmageView.class);
    // This view serves both as a field and as a click source, so it is kept here for unbind.
    viewIdcard1 = view;
    // Every listener forwards to the single onClick, which tells the views apart by id; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_idcard2_iv, "field 'mIdcard2Iv' and method 'onClick'");
    target.mIdcard2Iv = Utils.castView(view, R.id.certification_idcard2_iv, "field 'mIdcard2Iv'", CustomRoundmageView.class);
    viewIdcard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.mCellNameTv = Utils.findRequiredViewAsType(source, R.id.cell_certification_name_tv, "field 'mCellNameTv'", TextView.class);
    target.mCellIdCardTv = Utils.findRequiredViewAsType(source, R.id.cell_certification_idcard_tv, "field 'mCellIdCardTv'", TextView.class);
    target.mCellTimeTv = Utils.findRequiredViewAsType(source, R.id.cell_certification_time_tv, "field 'mCellTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certification_deposit_bt, "field 'certificationDepositBt' and method 'onClick'");
    target.certificationDepositBt = Utils.castView(view, R.id.certification_deposit_bt, "field 'certificationDepositBt'", Button.class);
    viewDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.certification_sv, "field 'mScrollView'", NestedScrollView.class);
    target.mocrll = Utils.findRequiredViewAsType(source, R.id.cell_certification_ocr_ll, "field 'mocrll'", LinearLayout.class);
    target.imgOppsTv = Utils.findRequiredViewAsType(source, R.id.img_opps_tv, "field 'imgOppsTv'", TextView.class);
    target.imgHeadTv = Utils.findRequiredViewAsType(source, R.id.img_head_tv, "field 'imgHeadTv'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.certification_name_ll, "field 'llName'", LinearLayout.class);
    target.mCellCertificationLl = Utils.findRequiredViewAsType(source, R.id.cell_certification_ll, "field 'mCellCertificationLl'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.certification_remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mCardIV = Utils.findRequiredViewAsType(source, R.id.iv_ocr_idCard, "field 'mCardIV'", CustomRoundmageView.class);
    // The two preview-pane buttons have no field in the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.bt_ocr_again, "method 'onClick'");
    viewOcrAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ocr_next, "method 'onClick'");
    viewOcrNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title string comes from the resources of the source view's context.
    target.certificationTitle = res.getString(R.string.user_certification_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call throws because target was already nulled, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's hint-label fields read null, which the null checks in
    // showCertification and showCertificationError test for.
    target.mIdcard1Iv = null;
    target.mIdcard2Iv = null;
    target.mCellNameTv = null;
    target.mCellIdCardTv = null;
    target.mCellTimeTv = null;
    target.certificationDepositBt = null;
    target.mScrollView = null;
    target.mocrll = null;
    target.imgOppsTv = null;
    target.imgHeadTv = null;
    target.llName = null;
    target.mCellCertificationLl = null;
    target.mRemarkTv = null;
    target.mCardIV = null;

    // Listeners are removed through the stored views rather than the activity fields, which are
    // already null at this point.
    viewIdcard1.setOnClickListener(null);
    viewIdcard1 = null;
    viewIdcard2.setOnClickListener(null);
    viewIdcard2 = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
    viewOcrAgain.setOnClickListener(null);
    viewOcrAgain = null;
    viewOcrNext.setOnClickListener(null);
    viewOcrNext = null;
  }
}
