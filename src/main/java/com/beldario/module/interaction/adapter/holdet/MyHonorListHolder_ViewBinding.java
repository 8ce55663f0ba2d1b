/*
 * ButterKnife binder for MyHonorListHolder. The constructor looks up each of the ten view fields
 * by id, requiring it to exist with the declared type, and reads the three format strings from
 * resources. unbind nulls the view fields and the stored target, so it can run only once; a second
 * call throws. The string fields keep their values after unbind.
 */
package com.beldario.module.interaction.adapter.holdet;

import com.beldario.module.interaction.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MyHonorListHolder_ViewBinding implements Unbinder {
    private MyHonorListHolder target;

    @UiThread
    public MyHonorListHolder_ViewBinding(MyHonorListHolder target, View source) {
        this.target = target;

        // The quoted field description appears in the exception thrown when the id is missing from
        // the item layout or the view has another type.
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.item_tv_issue, "field 'tvIssue'", TextView.class);
        target.tvUnlottery = Utils.findRequiredViewAsType(source, R.id.item_tv_unlottery, "field 'tvUnlottery'", TextView.class);
        target.lotteryNum = Utils.findRequiredViewAsType(source, R.id.item_root_lottery_num, "field 'lotteryNum'", LinearLayout.class);
        target.itemHsvLottery = Utils.findRequiredViewAsType(source, R.id.item_hsv_lottery, "field 'itemHsvLottery'", HorizontalScrollView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'tvDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'tvName'", TextView.class);
        target.tvHonor = Utils.findRequiredViewAsType(source, R.id.item_tv_honor, "field 'tvHonor'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.item_tv_like, "field 'tvLike'", TextView.class);
        target.recomNum = Utils.findRequiredViewAsType(source, R.id.item_root_recom_num, "field 'recomNum'", LinearLayout.class);
        target.itemHsvRecom = Utils.findRequiredViewAsType(source, R.id.item_hsv_recom, "field 'itemHsvRecom'", HorizontalScrollView.class);

        // Strings come from the source view's context, so they follow that view's current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.textIssue = res.getString(R.string.text_honor_issue);
        target.textHonorNum = res.getString(R.string.text_honor_num);
        target.textLike = res.getString(R.string.text_like_num);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHonorListHolder target = this.target;
        // target is nulled on the first unbind, and this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIssue = null;
        target.tvUnlottery = null;
        target.lotteryNum = null;
        target.itemHsvLottery = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvHonor = null;
        target.tvLike = null;
        target.recomNum = null;
        target.itemHsvRecom = null;
    }
}
