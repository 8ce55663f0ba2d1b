/*
 * Binds the text and layout fields of a ColleacionAdapter row holder to views in the row's layout
 * with ButterKnife. The constructor fills six fields by id, each required and of a fixed type.
 * unbind nulls the same six fields and may run only once.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.user.R2;

public class ColleacionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColleacionAdapter.ViewHolder target;

    @UiThread
    public ColleacionAdapter$ViewHolder_ViewBinding(ColleacionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given type,
        // so a layout missing any of these views fails right away.
        target.name = Utils.findRequiredViewAsType(source, R2.id.name, "field 'name'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R2.id.notice, "field 'notice'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R2.id.remark, "field 'remark'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R2.id.time, "field 'time'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R2.id.amount, "field 'amount'", TextView.class);
        target.cityRl = Utils.findRequiredViewAsType(source, R2.id.city_rl, "field 'cityRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColleacionAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row's views be collected.
        target.name = null;
        target.notice = null;
        target.remark = null;
        target.time = null;
        target.amount = null;
        target.cityRl = null;
    }
}
