/*
 * Lists novice entries in two row kinds, image rows and video rows, chosen from each entry's type
 * field. getItemViewType turns the entry type into a view type. onCreateViewHolder inflates the
 * matching layout and gives the holder the current listener. onBindViewHolder then has the holder
 * fill itself from the entry at that position.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldario.module.main.adapter.holder.NoviceImageHolder;
import com.beldario.module.main.adapter.holder.NoviceVideoHolder;
import com.beldario.module.main.bean.NoviceBean;
import com.beldario.module.main.listener.NoviceItemListener;

import java.util.List;

public class NoviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NoviceBean.ItemsBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setData(List<NoviceBean.ItemsBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(NoviceItemListener listener){
        this.listener = listener;
    }

    /**
     * Each holder receives this listener when it is created, not on every bind. Holders made
     * before setOnClickListener is called keep the earlier value.
     */
    private NoviceItemListener listener;

    public NoviceAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns 0 or 1, so the null default is never returned.
        if (viewType == 0){
            View view = mInflater.inflate(R.layout.item_novice_image, parent, false);
            holder = new NoviceImageHolder(view, listener);
        }else if (viewType == 1){
            View view = mInflater.inflate(R.layout.item_novice_video, parent, false);
            holder = new NoviceVideoHolder(view, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the entry type, decides which bind runs. A holder therefore
        // always gets data for the layout it was created with.
        if (holder instanceof NoviceImageHolder){
            ((NoviceImageHolder) holder).bind(mData.get(position));
        }else if (holder instanceof NoviceVideoHolder){
            ((NoviceVideoHolder) holder).bind(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which also keeps getItemViewType from reading a null list.
        return mData == null? 0 : mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Entry type 1 maps to view type 0 (image) and type 2 maps to 1 (video). Any other value,
        // for example 0 or 3, falls through to the image layout.
        int viewType = mData.get(position).getType();
        if (viewType == 1){
            return 0;
        }else if (viewType == 2){
            return 1;
        }
        return 0;
    }
}
