/*
 * Shows a list of search history strings in a RecyclerView and reports taps through an
 * InfoResultListener. setData copies the strings into the adapter's own list. Each row is inflated
 * from the item_history layout, and binding sets its text and, when a listener is set, two click
 * handlers. A tap on the row reports action 0 and a tap on the delete icon reports action 1, each
 * with the row's position and string.
 */
package com.beldario.module.main.adapter;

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

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.module.information.callback.InfoResultListener;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter owns this list. setData fills it by copying elements, so later changes to the
     * caller's list do not show here until setData is called again.
     */
    List<String> mData = new ArrayList<>();
    InfoResultListener clickListener;

    public SearchAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(InfoResultListener listener){
        clickListener = listener;
    }

    public void setData(List<String> list){
        // Existing entries are cleared first so the new list replaces the old one rather than
        // being appended to it. The empty branch has nothing to clear.
        if (mData == null || mData.size() == 0) {
        } else {
            mData.clear();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(com.beldario.module.information.R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(mData.get(position));
        // Without a listener, no click handlers are attached during this bind.
        if (clickListener !=null){
            viewHolder.history_rl.setOnClickListener(new View.OnClickListener() {
                @ClickLimit(1000)
                @Override
                public void onClick(View view) {
                    clickListener.onResult(position,0,mData.get(position));
                }
            });

            viewHolder.del_history.setOnClickListener(new View.OnClickListener() {
                @ClickLimit(1000)
                @Override
                public void onClick(View view) {
                    // Action code 1 marks the delete icon, against 0 for a tap on the row itself.
                    clickListener.onResult(position,1,mData.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_history)
        TextView tv_history;
        @BindView(R.id.del_history)
        ImageView del_history;
        @BindView(R.id.history_rl)
        LinearLayout history_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String text) {
            tv_history.setText(text);
        }
    }
}
