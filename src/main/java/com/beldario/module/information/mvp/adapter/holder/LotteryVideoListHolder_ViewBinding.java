/*
 * Fills a LotteryVideoListHolder's title, date and root views and its two color fields from a row
 * view, and clears the views on unbind. Each view lookup requires the id to exist with the
 * declared type. Colors are resolved once here through ContextCompat with the row's context and
 * stored as plain ints.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.information.R;

public class LotteryVideoListHolder_ViewBinding implements Unbinder {

    private LotteryVideoListHolder holder;

    @UiThread
    public LotteryVideoListHolder_ViewBinding(LotteryVideoListHolder holder, View source) {
        this.holder = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
        holder.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
        Context context = source.getContext();
        holder.colorPlay = ContextCompat.getColor(context, R.color.colorVideoPlay);
        holder.colorUnPlay = ContextCompat.getColor(context, R.color.colorVideoUnPlay);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local and the field cleared first, so a second unbind throws; only the view
        // fields are reset, and the color ints stay.
        LotteryVideoListHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvTitle = null;
        holder.tvDate = null;
        holder.root = null;
    }
}
