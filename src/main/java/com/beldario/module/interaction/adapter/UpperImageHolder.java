/*
 * Row holder for a picked image. It shows the ImageItem's path through ImagePicker's configured
 * image loader and reports taps on the image and on the delete button, with the bound position, to
 * an OnItemActionListener.
 */
package com.beldario.module.interaction.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.module.interaction.listener.OnItemActionListener;
import com.beldario.sdfc.R;

public class UpperImageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_image)
    ImageView image;
    @BindView(R.id.item_ibtn_del)
    ImageButton ibtnDel;
    private Context mContext;
    private OnItemActionListener listener;


    /**
     * The context is later cast to Activity for the image loader.
     */
    public UpperImageHolder(View itemView, Context context, OnItemActionListener listener) {
        super(itemView);
        mContext = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定数据
     */
    public void bindImage(final int position, ImageItem item) {
        // With a null listener neither handler is set, and a recycled holder keeps any handlers
        // from an earlier bind.
        if (listener!= null) {
            image.setOnClickListener(v -> onItemClick(position,v));
            ibtnDel.setOnClickListener(v -> onDeleteClick(position,v));
        }
        // Any failure here is logged instead of thrown, including a context that is not an
        // Activity, so binding still finishes.
        try {
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, image, 0, 0);
        } catch (Exception e) {
            Log.e("UpperImageHolder", "displayImage failed", e);
        }
    }

    private void onItemClick(final int position, View view) {
        listener.onItemClickLitener(position);
    }

    /**
     * The delete button reports through onItemLike, using the position captured when the row was
     * bound.
     */
    private void onDeleteClick(final int position, View view) {
        listener.onItemLike(position);
    }


}
