/*
 * Shows a list of video items in rows inflated from item_fucai_video. onBindViewHolder fills the
 * title, a play count built from text_play_content and a cover loaded from the item's image URL.
 * It also sets a click handler that forwards the row's position and item to the listener, if one
 * is set.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.information.mvp.adapter.listener.FuCaiItemClickListener;
import com.beldario.module.information.mvp.bean.FuCaiVideoBean;
import com.beldario.sdfc.R;

import java.util.List;

/**
 * Video cards of one category (cover, title, play count) in the two-column list. A tap reports the
 * row position and item.
 */
public class FuCaiVideoAdapter extends RecyclerView.Adapter<FuCaiVideoAdapter.ViewHolder> {
    private final Context mContext;
    private List<FuCaiVideoBean.ItemsBean> mData;
    /**
     * Optional, and checked at click time, so it can be set before or after rows are bound.
     */
    private FuCaiItemClickListener clickListener;

    public FuCaiVideoAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(FuCaiItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list and redraws every row.
     */
    public void setData(List<FuCaiVideoBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fucai_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuCaiVideoBean.ItemsBean item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The page view count is turned into a string before formatting, so a count of 1200 is
        // inserted into text_play_content as "1200".
        holder.tvNum.setText(String.format(mContext.getString(R.string.text_play_content), String.valueOf(item.getPageView())));
        ImgGlideUtil.imgLoade(mContext, item.getImageUrl(), holder.ivImage);
        // A new listener replaces the old one each time a recycled view is rebound; it keeps the
        // position and item from this bind.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows until setData gives a non-null list.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.item_iv_image);
            tvTitle = itemView.findViewById(R.id.item_tv_title);
            tvNum = itemView.findViewById(R.id.item_tv_num);
        }
    }
}
