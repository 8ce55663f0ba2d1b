/*
 * Connects UpperScreenActivity's @BindView fields to views found by id under the root view, and
 * fills its three @BindString fields from resources. unbind() clears only the four view fields and
 * throws if it is called twice.
 */
package com.beldario.module.interaction.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.LinesEditView;
import com.beldario.module.interaction.R;

public class UpperScreenActivity_ViewBinding implements Unbinder {
  private UpperScreenActivity target;

  @UiThread
  public UpperScreenActivity_ViewBinding(UpperScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so a mismatched
    // layout fails when the activity binds.
    target.linesEditView = Utils.findRequiredViewAsType(source, R.id.linesEditView, "field 'linesEditView'", LinesEditView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);

    // Strings are read once here. UpperScreenActivity.initView later formats content, so this must
    // run before initView.
    Resources res = source.getContext().getResources();
    target.content = res.getString(R.string.text_upper_screen_content);
    target.textUpperInfo = res.getString(R.string.text_upper_info);
    target.textUpperContent = res.getString(R.string.text_upper_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperScreenActivity target = this.target;
    // Guards against a second unbind(). The target reference is dropped before the view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesEditView = null;
    target.recycler = null;
    target.tvContent = null;
    // The string fields keep their values after unbind(); only view references are released.
    target.btnSubmit = null;
  }
}
