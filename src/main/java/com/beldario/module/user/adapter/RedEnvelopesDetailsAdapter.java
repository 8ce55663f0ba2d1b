/*
 * Shows a red-packet account history that mixes income and withdrawal entries in one list, and
 * picks how to draw each entry by its item type rather than its Java class. setData accepts any
 * list of MultiItemEntity, and onBindViewHolder passes each element to ViewHolder.bind. bind
 * switches on getItemType, casts to the matching bean and fills the same five text views. All
 * entries share one layout, so each branch sets the visibility of tvType and tvTemporary
 * explicitly, undoing what a recycled row last showed.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

public class RedEnvelopesDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<? extends MultiItemEntity> mData;

    public RedEnvelopesDetailsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept as given, and getItemCount reports 0 while it is null.
     */
    public void setData(List<? extends MultiItemEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_red_packet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name_wechar)
        TextView nameWechar;
        @BindView(R2.id.tv_red_money)
        TextView redMoney;
        @BindView(R2.id.tv_time_red)
        TextView timeRed;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.tv_temporary)
        TextView tvTemporary;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MultiItemEntity item) {
            if (item != null) {
                // The type code decides the cast: type 1 must be a DetailsBean and types 2 and 4
                // must be OrdersBean, or a ClassCastException is thrown. Any other code sets
                // nothing.
                switch (item.getItemType()) {
                    case 1:
                        UserAccoutDetailsBean.DetailsBean detailsBean = (UserAccoutDetailsBean.DetailsBean) item;
                        nameWechar.setText(detailsBean.getGameName());
                        timeRed.setText(detailsBean.getCreateTime());
                        tvType.setVisibility(View.GONE);
                        tvTemporary.setVisibility(View.GONE);
                        // Income is prefixed with a plus sign, so a balance of 5 shows as "+5".
                        redMoney.setText(String.format("+%s", detailsBean.getBalance()));
                        break;
                    case 2:
                        UserAccoutDetailsBean.OrdersBean ordersBean = (UserAccoutDetailsBean.OrdersBean) item;
                        // Type 2 entries are WeChat withdrawals, shown with a fixed title, an
                        // amount prefixed with a minus sign and a status label from
                        // getWithdrawStatusText.
                        nameWechar.setText("微信提现");
                        redMoney.setText(String.format("-%s", ordersBean.getBalance()));
                        timeRed.setText(ordersBean.getCreateTime());
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText(getWithdrawStatusText(ordersBean.getState()));
                        // The failure reason is shown only for state 2. For example, state 2 shows
                        // "提现失败" in tvType and "失败原因: " followed by the remark below it.
                        tvTemporary.setVisibility(ordersBean.getState() == 2 ? View.VISIBLE : View.GONE);
                        tvTemporary.setText(String.format("失败原因: %s", ordersBean.getRemark()));
                        break;
                    case 4:
                        UserAccoutDetailsBean.OrdersBean extractHBean = (UserAccoutDetailsBean.OrdersBean) item;
                        nameWechar.setText(extractHBean.getGameName());
                        redMoney.setText(String.format("-%s", extractHBean.getBalance()));
                        timeRed.setText(extractHBean.getCreateTime());
                        // Type 4 uses the game name as its title and hides the status label, but
                        // still shows the failure reason when the state is 2.
                        tvType.setVisibility(View.GONE);

                        tvTemporary.setVisibility(extractHBean.getState() == 2 ? View.VISIBLE : View.GONE);
                        tvTemporary.setText(String.format("失败原因: %s", extractHBean.getRemark()));
                        break;
                }
            }
        }
    }

    /**
     * 根据状态码获取状态文本
     */
    private String getWithdrawStatusText(int state) {
        switch (state) {
            case 0:
                return "提现中";
            case 1:
                return "提现成功";
            case 2:
                return "提现失败";
        }
        return "提现中";
    }
}
