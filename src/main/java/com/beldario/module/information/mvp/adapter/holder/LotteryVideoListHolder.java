/*
 * Shows a LotteryVideoBean item's title and date in a list row and wires row taps to a
 * LotteryVideoClickListener. The constructor stores the listener before ButterKnife fills the
 * fields, and bindItem needs those fields. Each bind with a listener attaches a new
 * LotteryVideoClickHandler holding this holder, the position and the item.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.information.mvp.adapter.listener.LotteryVideoClickListener;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;
import com.beldario.sdfc.R;

public class LotteryVideoListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_tv_date)
    TextView tvDate;

    @BindView(R.id.item_root)
    LinearLayout root;

    /**
     * Package-private so LotteryVideoClickHandler can read it on each tap; when null, bindItem
     * attaches no click handler.
     */
    LotteryVideoClickListener clickListener;

    @BindColor(R.color.colorPrimary)
    int colorPlay;
    @BindColor(R.color.colorPrimaryDark)
    int colorUnPlay;

    public LotteryVideoListHolder(View itemView, LotteryVideoClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * item must not be null. An empty title or time clears the previous text.
     */
    public void bindItem(int position, LotteryVideoBean.ItemsBean item) {
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        String time = item.getTime();
        if (!TextUtils.isEmpty(time)) {
            tvDate.setText(time);
        } else {
            tvDate.setText("");
        }

        if (clickListener != null) {
            // Replaces any earlier handler, so a tap reports the latest position and item.
            root.setOnClickListener(new LotteryVideoClickHandler(this, position, item));
        }
    }
}
