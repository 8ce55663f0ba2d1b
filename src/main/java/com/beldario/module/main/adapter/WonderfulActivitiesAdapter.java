/*
 * Shows a list of activity entries in a RecyclerView. setData replaces the list and refreshes
 * every row, and onCreateViewHolder inflates one row layout per item. onBindViewHolder fills the
 * row and, when a listener has been set, wires the row's container to report the tapped entry. The
 * ViewHolder is an inner class, so it can reach the adapter's Context for image loading. A null
 * list is shown as zero rows.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.main.bean.WonderfulActivitiesBean;
import com.beldario.module.main.listener.WonderfulActivitiesListener;
import com.beldario.sdfc.R;

import java.util.List;

public class WonderfulActivitiesAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Stays null until setData is called; getItemCount treats null as empty, so no bind runs
     * against it.
     */
    private List<WonderfulActivitiesBean> mData;

    private WonderfulActivitiesListener clickListener;

    public WonderfulActivitiesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only rows bound after this call get a click handler, because bindItem checks the listener at
     * bind time.
     */
    public void setOnClickListener(WonderfulActivitiesListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<WonderfulActivitiesBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wonder_activities, parent, false));
    }

    /**
     * The click handler keeps the position given at bind time and looks the entry up in mData only
     * when the row is clicked.
     */
    public void bindItem(@NonNull ViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        if (clickListener != null) {
            holder. ll_wa_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WonderfulActivitiesAdapter.this.onItemClicked(position, view);
                }
            });

        }
    }

    /**
     * Reads mData at click time, so after setData the same index maps to the entry in the new
     * list.
     */
    private void onItemClicked(int position, View view) {
        clickListener.onActivityClick(mData.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((ViewHolder) holder), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
  /**
   * Non-static, so bindData can use the adapter's mContext for image loading.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131493292)
        CustomRoundmageView item_im_pic_wa;
        @BindView(2131493330)
        TextView item_tv_title_wa;
        @BindView(2131493321)
        TextView item_tv_date_wa;
        @BindView(2131493492)
        LinearLayout ll_wa_item;


        @BindView(2131493924)
        TextView tv_notice_type;

        @BindView(2131493969)
        LinearLayout type_ll;

        @BindDrawable(R.drawable.msg_notice_type_bg0)
        Drawable msg_notice_type_bg0;
        @BindDrawable(R.drawable.msg_notice_type_bg1)
        Drawable msg_notice_type_bg1;
        @BindDrawable(R.drawable.msg_notice_type_bg2)
        Drawable msg_notice_type_bg2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view and drawable fields; without this call they stay null and
            // bindData would fail.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WonderfulActivitiesBean wonderfulActivitiesBean) {
            item_tv_title_wa.setText(wonderfulActivitiesBean.getVoteName());
            item_tv_date_wa.setText(wonderfulActivitiesBean.getTimeText());
            // State picks the tag background: 0, 1 and 2 map to msg_notice_type_bg0, bg1 and bg2,
            // and any other value sets no background.
            if (wonderfulActivitiesBean.getState() == 0) {
                type_ll.setBackground(msg_notice_type_bg0);
            }
            if (wonderfulActivitiesBean.getState() == 1) {
                type_ll.setBackground(msg_notice_type_bg1);
            }
            if (wonderfulActivitiesBean.getState() == 2) {
                type_ll.setBackground(msg_notice_type_bg2);
            }
            ImgGlideUtil.imgLoade(mContext,wonderfulActivitiesBean.getImg(),item_im_pic_wa);

        }
    }
}
