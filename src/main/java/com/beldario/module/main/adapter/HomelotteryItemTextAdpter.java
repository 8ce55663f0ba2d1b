/*
 * Shows LotteryItemBean entries in a RecyclerView as coloured ball badges, each ten to a screen
 * width. setData swaps the list and redraws everything. onBindViewHolder sets each row's text and
 * colour and then its fixed width and top margin. Any row click calls the listener's single
 * no-argument method, which receives no position or item.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.adapter.listener.HomeLotteryClickListener;
import com.beldario.module.main.bean.LotteryItemBean;
import com.beldario.sdfc.R;

import java.util.List;

public class HomelotteryItemTextAdpter extends RecyclerView.Adapter<HomelotteryItemTextAdpter.ViewHolder> {
    /**
     * Null until setData is called, and getItemCount treats null as an empty list.
     */
    private List<LotteryItemBean> mData;

    private Context mContext;
    HomeLotteryClickListener clickListener;

    public HomelotteryItemTextAdpter(Context context, HomeLotteryClickListener clickListener) {

        this.mContext = context;
        this.clickListener = clickListener;
    }

    /**
     * The list is stored as passed, not copied, and the full refresh redraws every row.
     */
    public void setData(List<LotteryItemBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomelotteryItemTextAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_lottery_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomelotteryItemTextAdpter.ViewHolder viewHolder, int position) {
        viewHolder.bind(mData.get(position));
        DisplayMetrics dm;
        dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Subtracts 40dp of side padding in pixels; if dip2px returns 120 on a 1080px-wide screen,
        // 960px remain and each ball gets (int)(960 / 10.0) = 96px.
        screenWidth = (int) (screenWidth - DensitysUtil.dip2px(mContext, 40));
        //item布局的宽度            = (屏幕宽-（两边的边距）)/（列数*个数）
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((screenWidth - 0) / 10.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so this top gap is 10px whatever the screen density.
        params.setMargins(0, 10, 0, 0); //(int left, int top, int right, int bottom) 设置边距
        viewHolder.itemView.setLayoutParams(params);
        // Rows are made clickable only when a listener was given to the constructor.
        if(clickListener!=null) {
            viewHolder.itemView.setOnClickListener(view -> onItemClick(view));
        }

    }

    private void onItemClick(View view) {
        // Every row triggers the same call, so the listener cannot tell which ball was tapped.
        clickListener.HomelotteryItemClickListener();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Kept as an inner class so bind can read the adapter's Context when it resolves colours.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_cstv_badge) CustomShapTextView home_cstv_badge;//红球蓝球

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(LotteryItemBean data) {

            home_cstv_badge.setText(data.getText());
            // Type 1 selects the red colour; any other type value, including 0 or a negative one,
            // selects blue.
            if (data.getType() == 1) {
                //红球
                home_cstv_badge.setBackColor(mContext.getResources().getColor(R.color.color_ball_red));

            } else {
                //蓝球
                home_cstv_badge.setBackColor(mContext.getResources().getColor(R.color.color_ball_blue));

            }

        }
    }
}
