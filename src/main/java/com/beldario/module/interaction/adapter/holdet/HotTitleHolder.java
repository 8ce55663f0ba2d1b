/*
 * Holds a title row view and binds it with ButterKnife; its constructor is its only member.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HotTitleHolder extends RecyclerView.ViewHolder {


    public HotTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
