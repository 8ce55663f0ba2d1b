/*
 * Binding helper for PolicyLawListHolder: the constructor finds the title, "more" and
 * row-container views by id in the source view and assigns them to the holder, and each lookup
 * throws if its view is missing or mistyped. unbind nulls the three fields and the stored target,
 * so a second call throws instead of clearing again.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class PolicyLawListHolder_ViewBinding implements Unbinder {

    private PolicyLawListHolder target;

    @UiThread
    public PolicyLawListHolder_ViewBinding(PolicyLawListHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_list_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.item_list_more, "field 'tvMore'", TextView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.item_list_item, "field 'layoutItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PolicyLawListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.layoutItem = null;
    }
}
