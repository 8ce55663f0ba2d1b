/*
 * Shows a list of policy or law entries, each with a title line and a date line. setData stores
 * the list and refreshes it. Each bind fills the holder's two text views. When a PlawListListener
 * is set, a tap on a row's root reports that row's bean through onPlawItemSelected.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.main.bean.PlawListInfoBean;
import com.beldario.module.main.listener.PlawListListener;

import java.util.List;

public class PlawListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Kept by reference. A null list gives an empty list view.
     */
    private List<PlawListInfoBean.ItemsBean> mData;
    private PlawListListener listener;

    public PlawListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(PlawListListener listener){
        this.listener = listener;
    }

    public void setData(List<PlawListInfoBean.ItemsBean> list){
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plaw_infos, parent, false);
        return new ViewHolder(view);
    }


    /**
     * The click handler is attached only if a listener exists when the row is bound. Setting the
     * listener after the first layout affects only rows bound afterwards.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        if (listener != null){
            // The position captured here is used at tap time to read mData, so the list must still
            // hold that index when the row is tapped.
            holder.root.setOnClickListener(v -> onItemClick(position, v));
        }

    }

    private void onItemClick(int position, View v) {
        // No null check is needed here, because a handler is installed only when listener is
        // non-null.
        listener.onPlawItemSelected(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindItem never reads a null list.
        return mData == null? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_tv_content)
        TextView tvContent;

        @BindView(R.id.item_tv_date)
        TextView tvDate;

        @BindView(R.id.item_root)
        LinearLayout root;

        public ViewHolder(View registerItemView) {
            super(registerItemView);
            ButterKnife.bind(this, registerItemView);
        }

        /**
         * Both fields are always set, even to empty text. A recycled row therefore never keeps the
         * title or date of the bean it showed before.
         */
        public void bind(PlawListInfoBean.ItemsBean bean){
            String title = bean.getTitle();
            // A null or empty title clears the TextView's text.
            if (!TextUtils.isEmpty(title)){
                tvContent.setText(title);
            } else {
                tvContent.setText("");
            }

            String date = bean.getTime();
            // A null or empty time clears the date view's text.
            if (!TextUtils.isEmpty(date)){
                tvDate.setText(date);
            } else {
                tvDate.setText("");
            }

        }
    }
}
