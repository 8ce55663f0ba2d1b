/*
 * Shows an honor ranking as a RecyclerView list: one title row at position 0, then one row per
 * data entry. getItemViewType marks position 0 as type 0 (title) and every other position as type
 * 1. onBindViewHolder shifts positions down by one to index the data. The click listener is handed
 * to each list-row holder when it is created.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.module.interaction.R;
import com.beldario.module.interaction.adapter.holdet.HonorListHolder;
import com.beldario.module.interaction.adapter.holdet.HonorTitleHolder;
import com.beldario.module.interaction.bean.HonorBean;

import java.util.List;

public class HonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<HonorBean.DataBeanX.DataBean> mData;
    private OnHonorClickListener listener;


    public HonorAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(OnHonorClickListener listener) {
        this.listener = listener;
    }

    public interface OnHonorClickListener {

    }

    /**
     * Until data is set, the count is 0, so even the title row is hidden. An empty list still
     * shows the title.
     */
    public void setData(List<HonorBean.DataBeanX.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the title layout; type 1 inflates a list row and gives it the listener
        // set so far.
        if (viewType == 0) {
            return new HonorTitleHolder(mInflater.inflate(R.layout.item_honor_title, parent, false));
        } else if (viewType == 1) {
            return new HonorListHolder(mInflater.inflate(R.layout.item_honor_list, parent, false), listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only list rows are bound; the title holder gets no data. For example, position 3 binds
        // mData index 2 and passes 2 as its position.
        if (holder instanceof HonorListHolder) {
            ((HonorListHolder) holder).bindItem(position - 1, mData.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the title row, so 5 entries give 6 rows.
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
