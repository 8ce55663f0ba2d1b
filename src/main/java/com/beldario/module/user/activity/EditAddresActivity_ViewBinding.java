/*
 * Binds the views and one string of EditAddresActivity by resource id, and sends the three
 * clickable views to its single onViewClicked handler. The constructor needs the inflated layout,
 * because each required lookup throws when its id is absent or the view has the wrong type. unbind
 * may run once: it clears the fields of the activity and removes the click listeners it installed.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R;

public class EditAddresActivity_ViewBinding implements Unbinder {
  private EditAddresActivity target;

  /**
   * Kept so unbind can detach their listeners. ll_select_address and bt_save have no matching
   * field on the activity.
   */
  private View viewBtDetermine;

  private View viewLlSelectAddress;

  private View viewBtSave;

  @UiThread
  public EditAddresActivity_ViewBinding(final EditAddresActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_edit_addres, "field 'scrollView'", ScrollView.class);
    target.mCetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mCetName'", ClearEditText.class);
    target.mCetNumber = Utils.findRequiredViewAsType(source, R.id.cet_number, "field 'mCetNumber'", ClearEditText.class);
    target.mCetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'mCetAddress'", ClearEditText.class);
    // bt_determine is both a field and a click target, so it is looked up untyped first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_determine, "field 'mBtDetermine' and method 'onViewClicked'");
    target.mBtDetermine = Utils.castView(view, R.id.bt_determine, "field 'mBtDetermine'", Button.class);
    viewBtDetermine = view;
    // The debouncing listener ignores further clicks until its reset, posted to the main thread,
    // has run. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
    target.cbIsSelect = Utils.findRequiredViewAsType(source, R.id.cb_is_select, "field 'cbIsSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    viewLlSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is resolved once, when binding happens.
    target.textSmrz = res.getString(R.string.user_certification_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddresActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mCetName = null;
    target.mCetNumber = null;
    target.mCetAddress = null;
    target.mBtDetermine = null;
    target.mTvSelectAddress = null;
    target.cbIsSelect = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    viewBtDetermine.setOnClickListener(null);
    viewBtDetermine = null;
    viewLlSelectAddress.setOnClickListener(null);
    viewLlSelectAddress = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
