/*
 * Binding helper for NoviceVideoHolder: the constructor finds five views by id in the source view
 * and assigns them to the holder's fields, and unbind sets those fields back to null. Each lookup
 * is required, so a layout lacking any of the ids, including the duration text, fails with an
 * exception at construction.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class NoviceVideoHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    private NoviceVideoHolder target;

    @UiThread
    public NoviceVideoHolder_ViewBinding(NoviceVideoHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'ivImage'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.item_tv_duration, "field 'tvDuration'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoviceVideoHolder target = this.target;
        // Calling unbind twice throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.ivImage = null;
        target.root = null;
        target.tvDuration = null;
    }
}
