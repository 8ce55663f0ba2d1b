/*
 * Binds seven views of a text result row, three layouts (item_ll among them) and four text views,
 * into the holder, and releases them all in unbind.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills a news, video, live or newcomer result row.
 */
public class SearchContentItemAdapter$ItemTwoHolder_ViewBinding implements Unbinder {
  private SearchContentItemAdapter.ItemTwoHolder target;

  @UiThread
  public SearchContentItemAdapter$ItemTwoHolder_ViewBinding(SearchContentItemAdapter.ItemTwoHolder target, View source) {
    this.target = target;

    // Any absent or wrongly typed view aborts binding with IllegalStateException, so the row
    // layout must hold all seven ids.
    target.seachContwoLeft = Utils.findRequiredViewAsType(source, R.id.seach_contwo_left, "field 'seachContwoLeft'", LinearLayout.class);
    // The title comes from tv_seach_titletwo, an id distinct from the tv_seach_title used by the
    // section holder binding.
    target.seachTitle = Utils.findRequiredViewAsType(source, R.id.tv_seach_titletwo, "field 'seachTitle'", TextView.class);
    target.seachVideo = Utils.findRequiredViewAsType(source, R.id.tv_seach_video, "field 'seachVideo'", TextView.class);
    target.seachTime = Utils.findRequiredViewAsType(source, R.id.tv_seach_time, "field 'seachTime'", TextView.class);
    target.seachConInto = Utils.findRequiredViewAsType(source, R.id.seach_con_into, "field 'seachConInto'", TextView.class);
    target.ll_seach_ll = Utils.findRequiredViewAsType(source, R.id.ll_seach_ll, "field 'll_seach_ll'", LinearLayout.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentItemAdapter.ItemTwoHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachContwoLeft = null;
    target.seachTitle = null;
    target.seachVideo = null;
    target.seachTime = null;
    target.seachConInto = null;
    target.ll_seach_ll = null;
    target.item_ll = null;
  }
}
