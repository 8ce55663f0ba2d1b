/*
 * Shows the user's screen submissions in a RecyclerView, one row each with the day and month cut
 * from the creation timestamp, a review-state label, the text, a time-of-day tip and a horizontal
 * strip of images. setData keeps the caller's list and redraws every row. getItemCount treats a
 * missing list as empty, so the view can be attached before any data arrives. Each bind gives the
 * row's inner RecyclerView a new horizontal LinearLayoutManager and a new ImageAdapter built from
 * that row's image list.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.interaction.R;
import com.beldario.module.interaction.bean.UpperListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的上屏信息：每条显示提交日期（日、月）、审核状态、文字和图片。
 * state 0 审核中, 1 已上屏, any other value 未通过. createTime is "yyyy-MM-dd HH:mm:ss"; the
 * time of day goes to the tip line.
 */
public class UpperScreenInfoAdapter extends RecyclerView.Adapter<UpperScreenInfoAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until the first setData call; onBindViewHolder is only reached for positions below
     * getItemCount, which returns 0 while this is null.
     */
    private List<UpperListBean.DataBean> mData;

    public UpperScreenInfoAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference; callers hand the same list again after changing it.
     */
    public void setData(List<UpperListBean.DataBean> data) {
        mData = data;
        // Redraws every row. Callers change the list in place and call setData again, so no finer
        // notify call is used.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upper_screen_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every position is bound the same way; there is a single view type.
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before data is set.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_day)
        TextView tvDay;
        @BindView(R.id.item_tv_month)
        TextView tvMonth;
        @BindView(R.id.item_tv_state)
        TextView tvState;
        @BindView(R.id.item_tv_content)
        TextView tvContent;
        @BindView(R.id.item_recycler)
        RecyclerView recycler;
        @BindView(R.id.item_tv_tip)
        TextView tvTip;
        @BindString(R.string.text_state_ing)
        String textStateIng;
        @BindString(R.string.text_state_on)
        String textStateOn;
        @BindString(R.string.text_state_un)
        String textStateUn;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView and @BindString fields from this row's view, so it must run
            // before bind uses them.
            ButterKnife.bind(this, itemView);
        }

        void bind(UpperListBean.DataBean item) {
            // A null createTime becomes an empty string, and the length checks below then leave
            // day, month and tip blank.
            String time = item.getCreateTime() == null ? "" : item.getCreateTime();
            // "2020-11-06 12:30:00" gives day "06", month "11月" and tip "12:30"
            tvDay.setText(time.length() >= 10 ? time.substring(8, 10) : "");
            // Each part is only cut if the string is long enough. A value of "2020-11" (7
            // characters) shows month "11月" but a blank day and a blank tip.
            tvMonth.setText(time.length() >= 7 ? time.substring(5, 7) + "月" : "");
            tvTip.setText(time.length() >= 16 ? time.substring(11, 16) : "");
            // State 0 and 1 get their own labels. State 2, and any other value such as -1, shows
            // the 未通过 text.
            tvState.setText(item.getState() == 0 ? textStateIng : item.getState() == 1 ? textStateOn : textStateUn);
            tvContent.setText(item.getContent());
            // A null image list becomes an empty list, so the strip is hidden and the inner
            // adapter never gets null.
            List<String> imgs = item.getImgs() == null ? new ArrayList<>() : item.getImgs();
            recycler.setVisibility(imgs.isEmpty() ? View.GONE : View.VISIBLE);
            // A new manager and adapter are set on every bind, so a recycled holder never shows
            // the previous row's images.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(new ImageAdapter(mContext, imgs));
        }
    }
}
