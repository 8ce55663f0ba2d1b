/*
 * Holds a header row of the honor list. It has no bound fields and sets no data, so it only wraps
 * its item view.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MyHonorTitleHolder extends RecyclerView.ViewHolder {
    public MyHonorTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
