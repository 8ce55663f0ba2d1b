/*
 * Connects a HomeTagGridAdapter.ViewHolder to its tag-item layout. The constructor finds the
 * picture, the title, the clickable container and the badge by id in the inflated view and writes
 * them into the holder. unbind sets those fields and its own holder reference back to null. It can
 * be called only once.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomShapTextView;

public class HomeTagGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeTagGridAdapter.ViewHolder holder;

    @UiThread
    public HomeTagGridAdapter$ViewHolder_ViewBinding(HomeTagGridAdapter.ViewHolder target,
                                                     View source) {
        this.holder = target;

        // Each lookup throws if its id is missing or the view has another class, and the message
        // carries the quoted field name. The badge view must therefore be a CustomShapTextView.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'itemImg'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
        target.tag_badge = Utils.findRequiredViewAsType(source, R.id.tag_badge, "field 'tag_badge'", CustomShapTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTagGridAdapter.ViewHolder holder = this.holder;
        // The held reference is cleared right after this check, so a second unbind always fails
        // here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.itemImg = null;
        holder.tv_title = null;
        holder.item_layout = null;
        holder.tag_badge = null;
    }
}
