/*
 * Shows a single-choice list of WebSelectBean names in a RecyclerView and tells a
 * DataChangeListener which item was picked. The adapter tracks the selected index itself. Binding
 * marks the row at selectedPosition as selected. A tap moves the selection, refreshes the old and
 * new rows, and reports the tapped bean. setSelectedPosition sets the choice from outside and
 * redraws every row.
 */
package com.beldario.module.main.adapter;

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

import com.beldario.module.main.R;
import com.beldario.module.main.adapter.listener.DataChangeListener;
import com.beldario.module.main.bean.WebSelectBean;

import java.util.List;

public class WebSelectonAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<WebSelectBean> mData;
    private DataChangeListener listener;
    int width;

    public WebSelectonAdapter(Context context) {
        mContext = context;
    }
    /**
     * Index of the highlighted row. It starts at the first row and is not checked against the list
     * size.
     */
    int selectedPosition = 0;
    int previousPosition = 0;


    public void setWidth(int width) {
        this.width = width;
    }

    public void setOnClickListener(DataChangeListener listener){
        this.listener = listener;
    }

    public void setData(List<WebSelectBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        previousPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_webselect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WebSelectBean bean = mData.get(position);
        viewHolder.item_move_tv.setText(bean.getName());
        // Rows other than selectedPosition are explicitly set to unselected, so a recycled view
        // drops an earlier highlight.
        viewHolder.item_move_tv.setSelected(selectedPosition == position ? true : false);
        if (listener != null) {
            viewHolder.item_click.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    private void onItemClick(int position, View v) {
        // Tapping the row that is already selected only reports it again; nothing is redrawn.
        if (position == selectedPosition) {
            listener.onDataChanged(mData.get(position));
        }else{
            // Example: with row 2 selected, tapping row 5 sets previousPosition to 2 and
            // selectedPosition to 5, then rebinds rows 5 and 2 so that only row 5 shows as
            // selected.
            previousPosition = selectedPosition ;
            selectedPosition = position;
            notifyItemChanged(position);
            notifyItemChanged(previousPosition);
            listener.onDataChanged(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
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
    }
}
