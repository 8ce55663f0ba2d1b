/*
 * Shows live-detail items in a RecyclerView, one item_live_details_list row each, handled by
 * LiveDetailsListHolder. The click listener is handed to each holder when it is created, so
 * setOnClickListener has to be called before the first rows are created; holders made earlier keep
 * the old listener. setData keeps the caller's list and redraws it, and a null list gives zero
 * rows.
 */
package com.beldario.module.information.mvp.adapter;

import com.beldario.module.information.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.module.information.mvp.adapter.holder.LiveDetailsListHolder;
import com.beldario.module.information.mvp.adapter.listener.LiveDetailsClickListener;

import java.util.List;

public class LiveDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context mContext;

    private LayoutInflater mInflater;

    private List<LiveDetailsBean.ItemsBean> mData;

    public LiveDetailsAdapter(Context context)
    {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    private LiveDetailsClickListener clickListener;

    public void setOnClickListener(LiveDetailsClickListener listener)
    {
        this.clickListener = listener;
    }

    public void setData(List<LiveDetailsBean.ItemsBean> data)
    {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {

        // The viewType argument is not consulted, so both types from getItemViewType get the same
        // layout and holder class.
        return new LiveDetailsListHolder(mInflater.inflate(R.layout.item_live_details_list, viewGroup, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        if (viewHolder instanceof LiveDetailsListHolder)
        {
            ((LiveDetailsListHolder)viewHolder).bindItem(i, mData.get(i));
        }
    }

    @Override
    public int getItemCount()
    {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 reports type 0 and every other position reports type 1; for example, 0 gives
        // 0 and 3 gives 1.
        if (position == 0)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }
}
