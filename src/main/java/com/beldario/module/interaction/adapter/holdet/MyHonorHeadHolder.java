/*
 * Holds a header row with two text views, bound from itemView in the constructor, and lets its
 * caller set both texts in one call.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.sdfc.R;

public class MyHonorHeadHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_head_tv_count)
    TextView tvHonor;
    @BindView(R.id.item_head_tv_hit)
    TextView tvHit;

    public MyHonorHeadHolder(View itemView) {
        super(itemView);
        // Binding must finish before setHonorAndHit, which writes to both fields.
        ButterKnife.bind(this,itemView);
    }

    public void setHonorAndHit(String honor,String hit){
        tvHonor.setText(honor);
        tvHit.setText(hit);
    }
}
