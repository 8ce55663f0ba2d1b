/*
 * Finds the address activity's four views in the inflated layout, assigns them to its fields, and
 * sends clicks on the add button and the empty image to onViewClicked through debouncing
 * listeners. unbind reverses this: it clears the fields and detaches the two listeners, and it may
 * run only once per binding.
 */
package com.beldario.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.beldario.module.user.R;

public class ShippingAddresActivity_ViewBinding implements Unbinder {
  private ShippingAddresActivity target;

  /**
   * These two click targets are kept so that unbind can remove their listeners.
   */
  private View view2131492945;

  private View view2131493179;

  @UiThread
  public ShippingAddresActivity_ViewBinding(final ShippingAddresActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.bt_add_addres, "field 'btAddAddres' and method 'onViewClicked'");
    target.btAddAddres = Utils.castView(view, R.id.bt_add_addres, "field 'btAddAddres'", TextView.class);
    view2131492945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_undata, "field 'imgUndata' and method 'onViewClicked'");
    target.imgUndata = Utils.castView(view, R.id.img_undata, "field 'imgUndata'", ImageView.class);
    view2131493179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerAddre = Utils.findRequiredViewAsType(source, R.id.recycler_shipping_addre, "field 'mRecyclerAddre'", SwipeRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddresActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddAddres = null;
    target.imgUndata = null;
    target.mRecyclerAddre = null;
    target.mRefresh = null;

    view2131492945.setOnClickListener(null);
    view2131492945 = null;
    view2131493179.setOnClickListener(null);
    view2131493179 = null;
  }
}
