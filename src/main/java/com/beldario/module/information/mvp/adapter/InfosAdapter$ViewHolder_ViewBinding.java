/*
 * Fills the five view fields of an InfosAdapter.ViewHolder from one news row: row root, image,
 * title text, date text and top marker. It clears them again on unbind. The holder is kept only so
 * unbind can null its fields; after the first unbind the stored holder is null and a second call
 * throws.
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

import com.beldario.conmonbase.widget.CustomRoundmageView;

public class InfosAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public InfosAdapter$ViewHolder_ViewBinding(InfosAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Every lookup fails if the id is missing from the row or the view is not of the stated
        // class, and the quoted field name appears in the error.
        viewHolder.root = Utils.findRequiredViewAsType(view, R.id.item_rootinfo, "field 'root'", LinearLayout.class);
        viewHolder.image = Utils.findRequiredViewAsType(view, R.id.item_iv_imageinfo, "field 'image'", CustomRoundmageView.class);
        viewHolder.tvContent = Utils.findRequiredViewAsType(view, R.id.item_tv_contentinfo, "field 'tvContent'", TextView.class);
        viewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.item_tv_dateinfo, "field 'tvDate'", TextView.class);
        viewHolder.ll_top = Utils.findRequiredViewAsType(view, R.id.item_ll_top, "field 'll_top'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InfosAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.root = null;
        viewHolder.image = null;
        viewHolder.tvContent = null;
        viewHolder.tvDate = null;
        viewHolder.ll_top = null;
    }

    private InfosAdapter.ViewHolder holder;
}
