/*
 * Connects a GameGridAdapter.ViewHolder to its item layout. The constructor finds the status
 * image, the status text and the item container by id in the inflated view and writes them into
 * the holder. unbind sets them back to null. The holder reference is kept only so that unbind can
 * reach it.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class GameGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GameGridAdapter.ViewHolder holder;

    @UiThread
    public GameGridAdapter$ViewHolder_ViewBinding(GameGridAdapter.ViewHolder target, View source) {
        this.holder = target;

        // Each lookup throws if the id is missing or the view has another class, and the message
        // names the quoted field, so the item layout must contain all three views.
        target.statueIv = Utils.findRequiredViewAsType(source, R.id.statue_iv, "field 'statueIv'", ImageView.class);
        target.statueTv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'statueTv'", TextView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameGridAdapter.ViewHolder holder = this.holder;
        // The holder reference is cleared next, so a second unbind fails here instead of doing
        // nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.statueIv = null;
        holder.statueTv = null;
        holder.itemRl = null;
    }
}
