/*
 * Wraps a title row as a ViewHolder; with no fields, the row shows only what its layout holds.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class LotteryVideoTitleHolder extends RecyclerView.ViewHolder {

    public LotteryVideoTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
