/*
 * Shows one row of a ranked list of numbers: a rank marker, the number in a colored badge, and its
 * count in a format string. The first three positions get a medal image, and later ones a
 * one-based number. The type given to the constructor picks the badge color for every row that
 * this holder binds.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.interaction.bean.Emp;
import com.beldario.sdfc.R;

public class HotListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_hot_number)CustomShapTextView stvNumber;
    @BindView(R.id.item_tv_count)TextView tvCount;
    @BindDrawable(R.drawable.ic_honor_1)Drawable dra1;
    @BindDrawable(R.drawable.ic_honor_2)Drawable dra2;
    @BindDrawable(R.drawable.ic_honor_3)Drawable dra3;
    @BindColor(R.color.colorTabIndicatorUnSelect) int colorRed;
    @BindColor(R.color.colorSubmitUn) int colorBlue;
    @BindView(R.id.item_iv_level) ImageView ivLevel;
    @BindView(R.id.item_tv_level) TextView tvLevel;
    @BindString(2132082887) String textCount;
    /**
     * Fixed at construction; bindItem compares it only with 1.
     */
    private int mType;


    public HotListHolder(View itemView, int type) {
        super(itemView);
        mType = type;
        ButterKnife.bind(this,itemView);
    }

    public void bindItem(int position, Emp itemBean){
        // Positions 0 to 2 show dra1 to dra3 and hide the text rank; the others show position + 1,
        // so position 5 reads "6". Each branch sets both visibilities because a recycled holder
        // keeps its last row's state.
        if (position == 0) {
            tvLevel.setVisibility(View.GONE);
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setBackground(dra1);
        } else if (position == 1) {
            tvLevel.setVisibility(View.GONE);
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setBackground(dra2);
        } else if (position == 2) {
            tvLevel.setVisibility(View.GONE);
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setBackground(dra3);
        } else {
            ivLevel.setVisibility(View.GONE);
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(String.valueOf(position + 1));
        }
        // Any type other than 1, including 0, takes colorBlue.
        if (mType == 1) {
            //1红色 2 蓝色
            stvNumber.setBackColor(colorRed);
        } else {
            stvNumber.setBackColor(colorBlue);
        }
        int num = itemBean.value;
        String text = "";
        // Pads to two digits: 7 becomes "07", while 12 stays "12".
        if (num <= 9) {
            text = 0 + String.valueOf(num);
        } else {
            text = String.valueOf(num);
        }
        stvNumber.setText(text);
        // The count is turned into text before formatting, so the placeholder in textCount must
        // accept a string.
        tvCount.setText(String.format(textCount, String.valueOf(itemBean.count)));
    }
}
