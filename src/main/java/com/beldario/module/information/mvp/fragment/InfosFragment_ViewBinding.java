/*
 * Binds an InfosFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and writes it straight into the fragment's fields. It also wires three menu
 * containers to the fragment's single onViewClicked handler and preloads menu colours, arrow
 * drawables and label strings. unbind reverses this and can succeed only once per binding.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfosFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private InfosFragment target;

  /**
   * Kept here rather than on the fragment so unbind can detach the listener; the same holds for
   * the two fields below.
   */
  private View llGiveView;

  private View llTimeView;

  private View llReadView;

  @UiThread
  public InfosFragment_ViewBinding(final InfosFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted text names the
    // member in the error; a view of the wrong type fails the same way.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.infos_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.infos_recycler, "field 'recycler'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_spinner_line, "field 'viewLine'");
    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    target.ivGive = Utils.findRequiredViewAsType(source, R.id.iv_give, "field 'ivGive'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    // All three menu rows share one handler, which gets the clicked view and must tell the rows
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_give, "method 'onViewClicked'");
    llGiveView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read, "method 'onViewClicked'");
    llReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colours, icons and texts are resolved once from the layout's context and stored on the
    // fragment.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.colorMenuNormal = ContextCompat.getColor(context, R.color.color_text_tip);
    target.colorMenuSelect = ContextCompat.getColor(context, R.color.colorMenuSelect);
    target.icDown = ContextCompat.getDrawable(context, R.drawable.ic_menu_down);
    target.icUp = ContextCompat.getDrawable(context, R.drawable.ic_menu_up);
    target.textGive = resources.getString(R.string.text_menu_give);
    target.textTime = resources.getString(R.string.text_menu_time);
    target.textRead = resources.getString(R.string.text_menu_read);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfosFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.viewLine = null;
    target.tvGive = null;
    target.ivGive = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvRead = null;
    target.ivRead = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click handlers.
    llGiveView.setOnClickListener(null);
    llGiveView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llReadView.setOnClickListener(null);
    llReadView = null;
  }
}
