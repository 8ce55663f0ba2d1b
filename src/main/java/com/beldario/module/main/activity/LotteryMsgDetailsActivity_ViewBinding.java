/*
 * Looks up imgTop and recyclerTottom by id in the source view and stores them in
 * LotteryMsgDetailsActivity; unbind sets them back to null. A second call to unbind throws
 * IllegalStateException, because the target field is cleared on the first call.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class LotteryMsgDetailsActivity_ViewBinding implements Unbinder {
    private LotteryMsgDetailsActivity target;

    @UiThread
    public LotteryMsgDetailsActivity_ViewBinding(LotteryMsgDetailsActivity target, View source) {
        this.target = target;

        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.recyclerTottom = Utils.findRequiredViewAsType(source, R.id.recycler_tottom, "field 'recyclerTottom'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LotteryMsgDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTop = null;
        target.recyclerTottom = null;

    }
}
