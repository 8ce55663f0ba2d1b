/*
 * Shows a vertical list of named groups, each with its own three-column grid of app entries.
 * setData stores the group list and refreshes the list. Binding a row sets the group's title and
 * builds a fresh MoreItemAdapter for that group's result list. The click listener set on this
 * adapter is passed to each nested grid adapter, so app clicks reach one shared callback.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.main.adapter.listener.AppItemClickListener;
import com.beldario.module.main.bean.HomePolyBean;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Held by reference, not copied; null means no rows.
     */
    private List<HomePolyBean.ItemsBean> mData;
    private AppItemClickListener listener;

    public MoreAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(AppItemClickListener listener){
        this.listener = listener;
    }

    public void setData(List<HomePolyBean.ItemsBean> list){
        this.mData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindItem(@NonNull ViewHolder holder, int position) {
        // Row 0 is always hidden, so the first group in the list is never shown. For example, with
        // three groups only groups 1 and 2 appear, though getItemCount still reports 3.
        if (position != 0){
            holder.more_item_ll.setVisibility(View.VISIBLE);
            holder.bind(mData.get(position));

            // A new layout manager and adapter are made on every bind. A recycled holder therefore
            // never shows grid items left over from its previous group.
            holder.rc_more_item_rv.setLayoutManager(new GridLayoutManager(mContext,3));
            MoreItemAdapter moreItemAdapter = new MoreItemAdapter(mContext);
            moreItemAdapter.setData(mData.get(position).getResult());
            // Only the listener present at bind time is passed on. A listener set later reaches
            // only rows bound after that.
            moreItemAdapter.setOnClickListener(listener);
            holder.rc_more_item_rv.setAdapter(moreItemAdapter);
        }else {
            holder.more_item_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind runs before setData.
        return mData == null? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_more_title)
        TextView tv_more_title;

        @BindView(R.id.more_item_ll)
        LinearLayout more_item_ll;

        @BindView(R.id.rc_more_item_rv)
        RecyclerView rc_more_item_rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HomePolyBean.ItemsBean data){
            tv_more_title.setText(data.getName());
        }
    }
}
