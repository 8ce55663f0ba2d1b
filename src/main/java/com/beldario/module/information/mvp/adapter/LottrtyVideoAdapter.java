/*
 * Shows a header row followed by a list of lottery videos. Position 0 always has view type 0 and
 * gets a title holder that is never bound with data. Every later position has type 1 and gets a
 * list holder built with the current click listener. The item count adds one for the header, and
 * binding shifts positions back by one to index the data. setData replaces the list and refreshes
 * all rows.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.module.information.mvp.adapter.holder.LotteryVideoListHolder;
import com.beldario.module.information.mvp.adapter.holder.LotteryVideoTitleHolder;
import com.beldario.module.information.mvp.adapter.listener.LotteryVideoClickListener;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;

import java.util.List;

public class LottrtyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LotteryVideoBean.ItemsBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Passed into each list holder when it is created. A listener set later reaches only holders
     * created afterwards.
     */
    private LotteryVideoClickListener clickListener;

    public LottrtyVideoAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(LotteryVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<LotteryVideoBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 matches position 0 in getItemViewType and inflates the title layout.
        if (viewType == 0) {
            return new LotteryVideoTitleHolder(mInflater.inflate(R.layout.item_lotteryvideo_title, parent, false));
        } else if (viewType == 1) {
            return new LotteryVideoListHolder(mInflater.inflate(R.layout.item_lotteryvideo, parent, false), clickListener);
        } else {
            return null;
        }
    }

    /**
     * Holders other than list holders, here the title, are left as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the title row, so list items are offset by one.
        if (holder instanceof LotteryVideoListHolder) {
            ((LotteryVideoListHolder) holder).bindItem(position - 1, mData.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // With no data there are no rows, not even the header. For 3 items there are 4 rows, and
        // positions 1–3 map to items 0–2.
        return mData == null ? 0 : mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, and every other position is a list row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
