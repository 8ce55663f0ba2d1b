/*
 * Binds the five TextView fields of JDWinninAdapter.InForHolder and releases them again. The
 * constructor looks each view up by id in the inflated row and casts it to TextView, and unbind
 * sets the fields back to null. unbind can run only once per binding, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R;

public class JDWinninAdapter$InForHolder_ViewBinding implements Unbinder {
  private JDWinninAdapter.InForHolder target;

  @UiThread
  public JDWinninAdapter$InForHolder_ViewBinding(JDWinninAdapter.InForHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or the view is not a
    // TextView, so a mismatched layout fails when the holder is built rather than later when it is
    // bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_jd_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_jd_state, "field 'tvState'", TextView.class);
    target.tvJDTtiem = Utils.findRequiredViewAsType(source, R.id.tv_jd_tiem, "field 'tvJDTtiem'", TextView.class);
    target.tvJDSsmg = Utils.findRequiredViewAsType(source, R.id.tv_jd_smg, "field 'tvJDSsmg'", TextView.class);
    target.tvJdnum = Utils.findRequiredViewAsType(source, R.id.tv_jdnum, "field 'tvJdnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDWinninAdapter.InForHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.tvJDTtiem = null;
    target.tvJDSsmg = null;
    target.tvJdnum = null;
  }
}
