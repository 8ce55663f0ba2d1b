/*
 * Holds a title row view and binds it with ButterKnife; it has no annotated fields and no data
 * method.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HonorTitleHolder extends RecyclerView.ViewHolder {

    public HonorTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
