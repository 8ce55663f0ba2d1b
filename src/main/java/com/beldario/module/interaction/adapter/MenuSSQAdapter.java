/*
 * Lists the names of HonorSSQDropBean.DataBean entries and reports a tapped row's bean to a
 * DropDataListener. setData replaces the list and redraws every row. Row creation and binding go
 * through the public createItemHolder and bindItem, which the RecyclerView callbacks call
 * directly.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.interaction.bean.HonorSSQDropBean;
import com.beldario.module.interaction.listener.DropDataListener;
import com.beldario.sdfc.R;

import java.util.List;

public class MenuSSQAdapter extends RecyclerView.Adapter {
    private List<HonorSSQDropBean.DataBean> mData;
    private Context mContext;
    /**
     * Read at bind time, not at tap time, so it decides whether a row gets a click handler.
     */
    private DropDataListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder,position);
    }

    public MenuSSQAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Rows bound before this call get no click handler until they are bound again.
     */
    public void setOnClickListener(DropDataListener l) {
        listener =l;
    }

    public void setData(List<HonorSSQDropBean.DataBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(com.beldario.module.interaction.R.layout.item_menu_ssq, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, the state before setData is first called, shows zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Not static, so bind can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_item)
        LinearLayout root;
        @BindView(R.id.item_tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据
         */
        public void bind(final HonorSSQDropBean.DataBean bean) {
            tvName.setText(bean.getName());
            // If no listener is set, nothing is attached. A recycled row then keeps any click
            // handler from an earlier bind, which reports that row's new bean, not its old one.
            if (listener != null) {
                root.setOnClickListener(v -> onItemClick(bean, v));
            }
        }

        /**
         * The view argument is not used. The bean is the one captured when the row was bound.
         */
        private void onItemClick(final HonorSSQDropBean.DataBean bean, View view) {
            listener.onDropDataReceived(bean);
        }
    }
}
