/*
 * ButterKnife binder for UpperFootHolder. It finds the RelativeLayout with id item_room and stores
 * it in root, and the footer layout must contain that view or binding throws. unbind clears root
 * and the target, and a second call throws.
 */
package com.beldario.module.interaction.adapter.holdet;

import com.beldario.module.interaction.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class UpperFootHolder_ViewBinding implements Unbinder {
    private UpperFootHolder target;

    @UiThread
    public UpperFootHolder_ViewBinding(UpperFootHolder target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.item_room, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpperFootHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
    }
}
