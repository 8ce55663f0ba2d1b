/*
 * Shows a list of history strings in a RecyclerView, one inflated item_history row per string.
 * setData replaces the list and redraws it. onBindViewHolder puts the string into the row and,
 * while a listener is set, attaches row and delete click handlers built from the adapter and the
 * row's position. The listener must be set before rows are bound, because handlers are attached
 * only while it is non-null.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.information.callback.InfoResultListener;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * The adapter owns this list: setData copies entries into it rather than keeping the caller's
     * list.
     */
    List<String> mData = new ArrayList<>();
    private Context mContext;
    InfoResultListener clickListener;

    public HistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(InfoResultListener listener) {
        this.clickListener = listener;
    }

    /**
     * data must not be null, because addAll throws NullPointerException on null. For example, old
     * ["a","b"] with new ["c"] leaves ["c"].
     */
    public void setData(List<String> data) {
        if (mData != null && mData.size() != 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(mData.get(position));
        if (clickListener != null) {
            // Handlers get the position at bind time, and the full redraw from setData rebinds the
            // visible rows.
            holder.history_rl.setOnClickListener(new HistoryAdapterItemClick(this, position));
            holder.del_history.setOnClickListener(new HistoryAdapterDeleteClick(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_rl)
        LinearLayout history_rl;
        @BindView(2131493517)
        TextView tv_history;
        @BindView(R.id.del_history)
        ImageView del_history;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView, which must happen before setData
            // touches tv_history.
            ButterKnife.bind(this, itemView);
        }

        public void setData(String s) {
            tv_history.setText(s);
        }
    }
}
