/*
 * Binding helper for NoviceImageHolder in the ButterKnife pattern: the constructor looks up the
 * holder's four views by id in the given root view and assigns them to its fields, and unbind
 * clears them. findRequiredViewAsType throws if a view is missing or has another type, so a layout
 * lacking any of these ids cannot be bound.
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


public class NoviceImageHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    private NoviceImageHolder target;

    @UiThread
    public NoviceImageHolder_ViewBinding(NoviceImageHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'ivImage'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoviceImageHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.ivImage = null;
        target.root = null;
    }
}
