/*
 * Shows the apps of one group as cells that display each app's name. MoreAdapter creates one
 * instance per group row and fills it with setData and setOnClickListener. A tap on a cell's
 * container reports that cell's APPItemBean to the shared AppItemClickListener.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.main.adapter.listener.AppItemClickListener;

import java.util.List;

public class MoreItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Set by reference through setData. When it is null the grid is empty.
     */
    private List<APPItemBean> mData;
    private AppItemClickListener listener;

    public MoreItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(AppItemClickListener listener){
        this.listener = listener;
    }

    public void setData(List<APPItemBean> list){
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_list_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * The name is set on every bind. The click handler is attached only when a listener exists at
     * bind time.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        if (listener != null) {
            // The lambda captures the position passed to this bind. A tap looks up mData at that
            // index, so the list must not shrink without a new setData and refresh.
            holder.item_click.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    private void onItemClick(int position, View v) {
        // listener is not checked again here. A handler is only installed while it is non-null,
        // and no code shown clears it afterwards.
        listener.onAppItemClick(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return mData == null? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_move_tv)
        TextView item_move_tv;

        @BindView(R.id.item_click)
        RelativeLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(APPItemBean data){
            item_move_tv.setText(data.getName());
        }
    }
}
