/*
 * Connects an InteractionFragment to its inflated layout and later disconnects it. The constructor
 * looks up four required views in the source view, stores them in the fragment's fields, and
 * attaches a click handler to the empty-state container that calls the fragment's onClick. unbind
 * clears those fields and removes the listener. It can run only once per binding.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.main.R;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  /**
   * Holds the empty-state view so that unbind can detach its click listener after the fragment's
   * field has been cleared.
   */
  private View view2131493270;

  @UiThread
  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_inter, "field 'mRecycler'", RecyclerView.class);
    target.refreshInter = Utils.findRequiredViewAsType(source, R.id.refresh_inter, "field 'refreshInter'", SmartRefreshLayout.class);
    // The view is looked up once and reused for both the field and the click listener. Its message
    // names both uses, so a missing view reports both of them.
    view = Utils.findRequiredView(source, R.id.honor_empty, "field 'honorEmpty' and method 'onClick'");
    target.honorEmpty = Utils.castView(view, R.id.honor_empty, "field 'honorEmpty'", RelativeLayout.class);
    view2131493270 = view;
    // Butter Knife's debouncing listener is used, so clicks reach the fragment through doClick
    // instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.interTitleRl = Utils.findRequiredViewAsType(source, R.id.inter_title_rl, "field 'interTitleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshInter = null;
    target.honorEmpty = null;
    target.interTitleRl = null;

    view2131493270.setOnClickListener(null);
    view2131493270 = null;
  }
}
