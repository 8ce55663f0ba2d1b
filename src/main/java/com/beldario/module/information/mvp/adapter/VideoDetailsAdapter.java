/*
 * Shows one title row followed by one row per VideoDetailListBean item, so adapter positions run
 * one ahead of the data list. updateData replaces the list and the title flag, then redraws.
 * getItemViewType encodes the flag in the title row's type, and onCreateViewHolder turns each type
 * back into a holder. Only list rows are bound, each with the item at its position minus one.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.module.information.R;
import com.beldario.module.information.mvp.adapter.holder.VideoDetailsListHolder;
import com.beldario.module.information.mvp.adapter.holder.VideoDetailsTitleHolder;
import com.beldario.module.information.mvp.adapter.listener.VideoDetailItemClickListener;
import com.beldario.module.information.mvp.bean.VideoDetailListBean;

import java.util.List;

public class VideoDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext ;
    private LayoutInflater mInflater;
    private List<VideoDetailListBean.ItemsBean> mData;
    private boolean showTitle;
    private VideoDetailItemClickListener clickListener;
    public VideoDetailsAdapter(Context context){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

    }

    public void setOnClickListener(VideoDetailItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * The list is kept by reference, not copied. A null list hides the title row too, since
     * getItemCount then returns 0.
     */
    public void updateData(boolean showTitle,List<VideoDetailListBean.ItemsBean> items){
        this.showTitle = showTitle;
        this.mData = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
               // clickListener is read only here, when a holder is created. The title row's view
               // type (0 history title, 2 plain title) carries showTitle, since onBindViewHolder
               // never binds it.
               if (viewType == 0 || viewType == 2){
                   return new VideoDetailsTitleHolder(mInflater.inflate(
                           R.layout.item_video_details_title,parent,false),viewType == 0);
               }else if (viewType == 1){
                   return new VideoDetailsListHolder(mInflater.inflate(
                           R.layout.item_video_details_list,parent,false),clickListener);

               }

        // Reached only for a view type other than 0, 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoDetailsListHolder){
           VideoDetailsListHolder listHolder = (VideoDetailsListHolder)holder;
           // Position 0 is always the title, so position 3 binds mData.get(2); the adapter
           // position itself is also passed on.
           listHolder.bindItem(position,mData.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {

        // The extra one counts the title row: 3 items give 4 rows, and an empty list still gives
        // 1, the title alone.
        return mData == null?0:mData.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)      return showTitle ? 0 : 2;
        else return 1;
    }
}
