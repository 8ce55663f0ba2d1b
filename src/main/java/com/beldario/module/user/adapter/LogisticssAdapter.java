/*
 * Renders each logistics route as a row of item_logisticss_list, and BaseQuickAdapter calls
 * convert for every item. bindRoute pulls the numbers out of the route's remark text. When at
 * least one number is found, the first is shown in blue and made clickable, and tapping either
 * that span or the whole text view hands the number to Utils.call. The address and time views
 * receive the route's values unchanged.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.SpannableStringUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.bean.LogisticsssBean;

import java.util.List;

public class LogisticssAdapter extends BaseQuickAdapter<LogisticsssBean.RoutesBean,BaseViewHolder> {
    public LogisticssAdapter() {
        super(R.layout.item_logisticss_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LogisticsssBean.RoutesBean item) {
        bindRoute(helper,item);
    }
    protected void bindRoute(BaseViewHolder holder,
                             final LogisticsssBean.RoutesBean route) {
        final String remark = route.getRemark();
        // The list is captured by both the click span and the row listener, and an empty list
        // means the remark contains no number.
        final List<String> numbers = com.beldario.conmonbase.util.Utils.getNumbers(remark);
        CharSequence text;
        if (numbers.size() > 0) {
            // The remark is split around the first occurrence of the first number: the text before
            // it, the number, and the rest starting 11 characters past the number's start. For
            // example, "abc12345678901xyz" yields "abc", "12345678901" and "xyz".
            String fs = remark.substring(0, remark.indexOf(numbers.get(0)));
            text = SpannableStringUtils.getBuilder(fs)
                    .append(numbers.get(0))
                    .setForegroundColor(com.beldario.conmonbase.util.Utils.getColor(mContext, R.color.blue_700))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            com.beldario.conmonbase.util.Utils.call(mContext, numbers.get(0));
                        }
                    })
                    .append(remark.substring(remark.indexOf(numbers.get(0)) + 11))
                    .create();
        } else {
            // With no number found, the remark is shown as plain, unclickable text.
            text = remark;
        }

        // The whole-view listener dials the same first number as the span, so a tap anywhere on
        // the text has the same effect.
        holder.setText(R.id.tv_prize_name, text)
                .setOnClickListener(R.id.tv_prize_name, v -> callFirstNumber(numbers, v))
                .setText(R.id.tv_address, route.getAccept_address())
                .setText(R.id.tv_time, route.getAccept_time());
    }
    private void callFirstNumber(List<String> numbers, View v) {
        // Taps are ignored when the remark held no number.
        if (numbers.size() > 0) {
            com.beldario.conmonbase.util.Utils.call(mContext, numbers.get(0));

        }
    }
}
