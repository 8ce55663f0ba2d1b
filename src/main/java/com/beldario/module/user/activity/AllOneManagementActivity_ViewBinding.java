/*
 * Wires AllOneManagementActivity to its layout by finding and type-checking each field's view
 * under source. The four clickable views are both images, the help text and the remove button.
 * Each gets a debounced listener, and all four listeners call the activity's single onClick. Those
 * views are kept in fields so unbind can detach their listeners. unbind also nulls every bound
 * field and clears target, so it works once and throws on a second call.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class AllOneManagementActivity_ViewBinding implements Unbinder {
  private AllOneManagementActivity target;

  /**
   * Each of the four view fields exists only so its listener can be removed in unbind. Views
   * without click handling need no such field.
   */
  private View bindingLeftView;

  private View bindingRightView;

  private View helpTipsView;

  private View removeBindingView;

  @UiThread
  public AllOneManagementActivity_ViewBinding(final AllOneManagementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method, so the layout must keep
    // every id this class looks up.
    view = Utils.findRequiredView(source, R.id.binding_im_left, "field 'mBindingLeft' and method 'onClick'");
    target.mBindingLeft = Utils.castView(view, R.id.binding_im_left, "field 'mBindingLeft'", ImageView.class);
    bindingLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_im_right, "field 'mBindingRight' and method 'onClick'");
    target.mBindingRight = Utils.castView(view, R.id.binding_im_right, "field 'mBindingRight'", ImageView.class);
    bindingRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_tips, "field 'mTvHelpTips' and method 'onClick'");
    target.mTvHelpTips = Utils.castView(view, R.id.tv_help_tips, "field 'mTvHelpTips'", TextView.class);
    helpTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in one step, since no listener reference needs
    // keeping.
    target.mConductBinding = Utils.findRequiredViewAsType(source, R.id.ll_conduct_binding, "field 'mConductBinding'", LinearLayout.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove_binding, "field 'mBtRemoveBinding' and method 'onClick'");
    target.mBtRemoveBinding = Utils.castView(view, R.id.bt_remove_binding, "field 'mBtRemoveBinding'", Button.class);
    removeBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConfirmBinding = Utils.findRequiredViewAsType(source, R.id.ll_confirm_binding, "field 'mConfirmBinding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOneManagementActivity target = this.target;
    // Clearing target before the clean-up makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindingLeft = null;
    target.mBindingRight = null;
    target.mTvHelpTips = null;
    target.mConductBinding = null;
    target.tvMac = null;
    target.mBtRemoveBinding = null;
    target.mConfirmBinding = null;

    // Detaching each listener ends its captured hold on the activity.
    bindingLeftView.setOnClickListener(null);
    bindingLeftView = null;
    bindingRightView.setOnClickListener(null);
    bindingRightView = null;
    helpTipsView.setOnClickListener(null);
    helpTipsView = null;
    removeBindingView.setOnClickListener(null);
    removeBindingView = null;
  }
}
