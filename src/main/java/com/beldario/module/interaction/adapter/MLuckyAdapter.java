/*
 * Shows a list of draw results, one row per GameListBean.DataBean, ending in a footer row that
 * setData marks by putting a null entry in the list. onBindViewHolder fills each result row from
 * its KjBean: issue, date, an optional blue number, an optional test machine number and the main
 * numbers. The main numbers go into a nested RecyclerView driven by a new PoolSSQAdapterNew. Every
 * click, including clicks in the nested adapter, reaches the one OnBaseClickListener as (position,
 * action, 0); footer clicks pass position -1.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.listenner.OnBaseClickListener;
import com.beldario.module.interaction.bean.GameListBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MLuckyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data; may hold a null entry, which becomes the footer row, and stays null until setData
     * is called.
     */
    private List<GameListBean.DataBean> mData;
    private Context mContext;
    OnBaseClickListener itemClickListener;
    /**
     * Scratch buffer shared by all binds; it is cleared before each use, so one row's text never
     * leaks into another.
     */
    StringBuffer ballNumberBuffer;
    public int viewTypeItem = 0;
    public int viewTypeBottom = 1;

    /**
     * Must be called before any click arrives, since every handler here and in the nested adapters
     * calls this listener without checking it.
     */
    public void setOnClickListener(OnBaseClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MLuckyAdapter(Context mContext) {
        this.mContext = mContext;
       ballNumberBuffer = new StringBuffer();
    }
    /**
     * Replaces the whole list and redraws every row; the list is stored as given, not copied.
     */
    public void setData(List<GameListBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Both branches return the position, so each row has its own view type; RecyclerView then
     * recycles a holder only into the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==mData.size()-1){
            return position;
        }else {
            return position;
        }
    }


    /**
     * Gets the position through the view type, because getItemViewType returns the position, so
     * mData.get can pick the layout for that row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder mViewHolder;
        // the view type is the position, so a null entry marks the bottom item
        if (mData.get(position) == null) {
            mViewHolder = new BottomViewHolder
                    (LayoutInflater.from(mContext).inflate(com.beldario.module.interaction.R.layout.item_lucky_list_bottom, viewGroup, false));
        } else {
            mViewHolder = new ViewHolder
                    (LayoutInflater.from(mContext).inflate(com.beldario.module.interaction.R.layout.item_lucky_list, viewGroup, false));

        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PoolSSQAdapterNew mPoolSSQAdapter;
            GameListBean.DataBean mDataBean = mData.get(position);
            GameListBean.DataBean.KjBean kjBean = mData.get(position).getKj();
            // test machine number: first three digits separated by spaces
            if (kjBean.getSjNum() != null && !kjBean.getSjNum().isEmpty()) {
                // Reset here because the buffer still holds the previous row's digits.
                ballNumberBuffer.setLength(0);
                String  sjNum  = kjBean.getSjNum();
                // Only the first three characters are used, so "123" becomes "1 2 3". A shorter
                // value leaves the buffer empty, and the label shows just its prefix.
                if (sjNum.length() >= 3) {
                    ballNumberBuffer.append(sjNum.charAt(0)).append(" ")
                            .append(sjNum.charAt(1)).append(" ")
                            .append(sjNum.charAt(2));

                }

            }
            // 蓝球
            if (kjBean.getKjTNum() != null && !kjBean.getKjTNum().isEmpty()) {
                viewHolder.tvBlueBall.setVisibility(View.VISIBLE);
                viewHolder.tvLine.setVisibility(View.VISIBLE);
                viewHolder.tvBlueBall.setText(kjBean.getKjTNum());
            } else {
                viewHolder.tvBlueBall.setVisibility(View.GONE);
                viewHolder.tvLine.setVisibility(View.GONE);
                viewHolder.tvBlueBall.setText("");
            }


            viewHolder.tvTypeName.setText(mDataBean.getName() + "");
            // Puts the issue number inside the fixed issue label, so issue 2024001 shows as
            // 第2024001期.
            viewHolder.tvDateNumber.setText(String.format("第%s期", kjBean.getKjIssue()));
            viewHolder.tvDateTime.setText(kjBean.getKjDate() + "");
            // State 1 shows both the winning tag and its container; any other value hides them.
            if (kjBean.getState() == 1) {
                viewHolder.tvTypeWinng.setVisibility(View.VISIBLE);
                viewHolder.rlState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTypeWinng.setVisibility(View.GONE);
                viewHolder.rlState.setVisibility(View.GONE);
            }
            // Same check as the buffer fill above, so the buffer is only read when it was just
            // rebuilt for this row.
            if (kjBean.getSjNum() != null && !kjBean.getSjNum().isEmpty()) {
                viewHolder.tvTestMachineNumber.setVisibility(View.VISIBLE);
                viewHolder.tvTestMachineNumber.setText(String.format("试机号:%s", ballNumberBuffer.toString()));
            } else {
                viewHolder.tvTestMachineNumber.setVisibility(View.GONE);
                viewHolder.tvTestMachineNumber.setText("");
            }
            // Main numbers come as one space-separated string, so "01 02 03" becomes a list of
            // three entries. getKjZNum must not be null.
            String[] s = kjBean.getKjZNum().split(" ");
            ArrayList<String> list = new ArrayList<>(s.length);
            Collections.addAll(list, s);

            // A new nested adapter is made on every bind and not reused between rows.
            mPoolSSQAdapter = new PoolSSQAdapterNew();

            // Type 3 shows the numbers in mgvNumber1 as a vertical grid of 10 columns and hides
            // the winning inquiry button. Other types use a horizontal row in mgvNumber. Only one
            // of the two lists is visible at a time.
            if (mDataBean.getType() == 3) {
                viewHolder.btWinningInquire.setVisibility(View.GONE);
                viewHolder.mgvNumber1.setVisibility(View.VISIBLE);
                viewHolder.mgvNumber.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 10);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                viewHolder.mgvNumber1.setLayoutManager(gridLayoutManager);
                viewHolder.mgvNumber1.setAdapter(mPoolSSQAdapter);
                // Passes the outer row position to the nested adapter, which also receives the
                // shared click listener.
                mPoolSSQAdapter.setSelectedIndex(position);
                mPoolSSQAdapter.setOnClickListener(itemClickListener);
                mPoolSSQAdapter.setNewData(list);
            } else {
                viewHolder.btWinningInquire.setVisibility(View.VISIBLE);
                viewHolder.mgvNumber1.setVisibility(View.GONE);
                viewHolder.mgvNumber.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.mgvNumber.setLayoutManager(linearLayoutManager);
                viewHolder.mgvNumber.setAdapter(mPoolSSQAdapter);
                mPoolSSQAdapter.setSelectedIndex(position);
                mPoolSSQAdapter.setOnClickListener(itemClickListener);
                mPoolSSQAdapter.setNewData(list);
            }
            // Action codes for result rows: 1 for trend, 2 for winning inquiry and 0 for the row
            // itself, each with the position captured at bind time.
            viewHolder.btTrend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(position, 1, 0);
                }
            });
            viewHolder.btWinningInquire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(position, 2, 0);
                }
            });


            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(position, 0, 0);
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            // Footer actions pass -1 as position, with codes 0 to 3 for the four entries, so the
            // listener can tell them from result rows.
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.llLuckyLotteryLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(-1, 0, 0);
                }
            });
            bottomViewHolder.llLuckyCommendPolite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(-1, 1, 0);

                }
            });
            bottomViewHolder.llLuckyWinningCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemClickListener.OnBaseItemClickListener(-1, 2, 0);
                }
            });
            bottomViewHolder.llLuckyNearTheSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnBaseItemClickListener(-1, 3, 0);
                }
            });
        }
    }

    /**
     * Returns 0 before setData, so the other methods that read mData are not called while it is
     * null.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

   /**
    * Views of a result row, bound by ButterKnife from item_lucky_list.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_state)
        RelativeLayout rlState;
        @BindView(R.id.tv_type_winng)
        TextView tvTypeWinng;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_date_number)
        TextView tvDateNumber;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.mgv_number)
        RecyclerView mgvNumber;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_blue_ball)
        TextView tvBlueBall;
        @BindView(R.id.tv_test_machine_number)
        TextView tvTestMachineNumber;
        @BindView(R.id.mgv_number_ll)
        RelativeLayout mgvNumberLl;
        @BindView(R.id.mgv_number1)
        RecyclerView mgvNumber1;
        @BindView(R.id.bt_trend)
        Button btTrend;
        @BindView(R.id.bt_winning_inquire)
        Button btWinningInquire;
        @BindView(R.id.item_layout)
        View itemLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the footer row, bound from item_lucky_list_bottom; only the four entry layouts get
     * click handlers.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_lucky_lottery_live)
        LinearLayout llLuckyLotteryLive;
        @BindView(R.id.ll_lucky_commend_polite)
        LinearLayout llLuckyCommendPolite;
        @BindView(R.id.ll_lucky_winning_check)
        LinearLayout llLuckyWinningCheck;
        @BindView(R.id.ll_lucky_near_the_site)
        LinearLayout llLuckyNearTheSite;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
