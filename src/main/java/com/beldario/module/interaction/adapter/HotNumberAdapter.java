/*
 * Shows a list of Emp records in a RecyclerView with one title row above them. Position 0 is
 * always the title row (view type 0), and each later position n is a list row bound to element n -
 * 1 of the data. setData swaps in a new list and redraws every row.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.module.interaction.R;
import com.beldario.module.interaction.adapter.holdet.HotListHolder;
import com.beldario.module.interaction.adapter.holdet.HotTitleHolder;
import com.beldario.module.interaction.bean.Emp;

import java.util.List;

public class HotNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Emp> mData;
    private LayoutInflater mInflater;
    /**
     * Type value passed unchanged to every HotListHolder this adapter creates.
     */
    private int mType;

    public HotNumberAdapter(Context context, int type) {
        mContext = context;
        mType = type;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Emp> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 and 1, so the null return below is reached only if some
        // other view type is requested.
        if (viewType == 0) {
            return new HotTitleHolder(mInflater.inflate(R.layout.item_hot_title, parent, false));
        } else if (viewType == 1) {
            return new HotListHolder(mInflater.inflate(R.layout.item_hot_list, parent, false),mType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title holder needs no binding. List holders get the zero-based data index and the
        // element, e.g. adapter position 3 binds index 2 and mData.get(2).
        if (holder instanceof HotListHolder) {
            ((HotListHolder) holder).bindItem(position-1,mData.get(position -1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all, not even the title. An empty list still shows the
        // title: size 0 gives 1 row, size 5 gives 6.
        return mData == null ? 0 : mData.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }
}
