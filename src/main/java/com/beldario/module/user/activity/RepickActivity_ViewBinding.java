/*
 * Binds RepickActivity's views, colors and string from the inflated layout. It routes taps on the
 * two images and the submit button to RepickActivity.onClick through ButterKnife's
 * DebouncingOnClickListener. The constructor runs on the UI thread once the layout exists. unbind
 * nulls the view fields and removes the listeners, and it can be called only once.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R;

public class RepickActivity_ViewBinding implements Unbinder {
  private RepickActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewReplace;

  private View viewYj;

  private View viewBtn;

  @UiThread
  public RepickActivity_ViewBinding(RepickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another type, and
    // the quoted field name appears in the error message.
    target.tvTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_type_top, "field 'tvTypeTop'", TextView.class);
    target.cetRepickName = Utils.findRequiredViewAsType(source, R.id.cet_repick_name, "field 'cetRepickName'", ClearEditText.class);
    target.cetRepickCode = Utils.findRequiredViewAsType(source, R.id.cet_repick_code, "field 'cetRepickCode'", ClearEditText.class);
    target.cetRepickNumber = Utils.findRequiredViewAsType(source, R.id.cet_repick_number, "field 'cetRepickNumber'", ClearEditText.class);
    // The one looked-up view both fills mReplace and receives the click listener; castView checks
    // its type after findRequiredView finds it.
    view = Utils.findRequiredView(source, R.id.iv_yzrz_dxz, "field 'mReplace' and method 'onClick'");
    target.mReplace = Utils.castView(view, R.id.iv_yzrz_dxz, "field 'mReplace'", ImageView.class);
    viewReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgRepicTv = Utils.findRequiredViewAsType(source, R.id.img_repic_tv, "field 'imgRepicTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yzrz_yj, "field 'ivYzrzYj' and method 'onClick'");
    target.ivYzrzYj = Utils.castView(view, R.id.iv_yzrz_yj, "field 'ivYzrzYj'", ImageView.class);
    viewYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgYjTv = Utils.findRequiredViewAsType(source, R.id.img_yj_tv, "field 'imgYjTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_yezhurenzheng, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.bt_my_yezhurenzheng, "field 'mBtn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlYj = Utils.findRequiredViewAsType(source, R.id.rl_iv_vessel_yj, "field 'rlYj'", RelativeLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved with ContextCompat against the source view's context, to match the
    // @BindColor fields. These values and the string are left as they are by unbind.
    target.darkred = ContextCompat.getColor(context, R.color.red_500);
    target.seagreen = ContextCompat.getColor(context, R.color.green_500);
    target.myGrsfYzrz = res.getString(R.string.my_grsf_yzrz);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepickActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTop = null;
    target.cetRepickName = null;
    target.cetRepickCode = null;
    target.cetRepickNumber = null;
    target.mReplace = null;
    target.imgRepicTv = null;
    target.ivYzrzYj = null;
    target.imgYjTv = null;
    target.mBtn = null;
    target.rlYj = null;

    viewReplace.setOnClickListener(null);
    viewReplace = null;
    viewYj.setOnClickListener(null);
    viewYj = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
