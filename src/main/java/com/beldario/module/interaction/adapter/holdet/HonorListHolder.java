/*
 * Shows one ranking row. The constructor keeps a listener and binds the annotated views, drawables
 * and strings; bindItem then fills the row from a bean for a given list position. Positions 0 to 2
 * show a medal image, and later positions show a numeric rank.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.interaction.adapter.HonorAdapter;
import com.beldario.module.interaction.bean.HonorBean;
import com.beldario.sdfc.R;

public class HonorListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_tv_honor) TextView tvhonor;
    @BindView(R.id.item_tv_hit) TextView tvhit;
    @BindDrawable(R.drawable.ic_honor_1) Drawable dra1;
    @BindDrawable(R.drawable.ic_honor_2) Drawable dra2;
    @BindDrawable(R.drawable.ic_honor_3) Drawable dra3;
    @BindView(R.id.item_tv_name) TextView tvName;
    @BindView(R.id.item_iv_avatar) ImageView ivAvatar;
    @BindView(R.id.item_tv_honor_value) TextView tvhonorvalue;
    /**
     * Each of these three patterns takes one value: bindItem fills textHonorValue with
     * historyHonor, textHitValue with historyHit, and textValue with the week honor as text.
     */
    @BindString(2132082891) String textHonorValue;
    @BindString(2132082890) String textHitValue;
    @BindString(2132082902) String textValue;
    @BindView(R.id.item_tv_level) TextView tvLevel;
    @BindView(R.id.item_iv_level) ImageView ivLevel;
    private HonorAdapter.OnHonorClickListener adapterListener;


    public HonorListHolder(View itemView,HonorAdapter.OnHonorClickListener adapterListener) {
        super(itemView);
        this.adapterListener = adapterListener;
        // Binding runs after super has stored itemView; until it returns, every annotated field is
        // null.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(int position, HonorBean.DataBeanX.DataBean itemBean){
        // Position is zero-based, so position 1 shows dra2 in the image view and hides the text
        // rank. Every branch sets both visibilities because a recycled holder keeps the state of
        // its earlier row.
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
            // The shown rank is one-based: position 3 reads "4".
            tvLevel.setText(String.valueOf(position + 1));
        }
        tvName.setText(itemBean.getNickName());
        tvhonor.setText(String.format(textHonorValue, itemBean.getHistoryHonor()));
        tvhit.setText(String.format(textHitValue, itemBean.getHistoryHit()));
        tvhonorvalue.setText(String.format(textValue, String.valueOf(itemBean.getWeekHonor()))) ;
        // The avatar loads through the image view's own context, since the holder keeps no context
        // of its own.
        Context context = ivAvatar.getContext();
        ImgGlideUtil.imgLoadeRound(context, itemBean.getPhoto(), ivAvatar);
    }

}
