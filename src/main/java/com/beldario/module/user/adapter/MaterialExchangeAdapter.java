/*
 * Binds each prize-redemption order to one row of a BaseQuickAdapter list: order number, item
 * count, state label, creation time, a count-based icon and two action buttons. convert fills the
 * row from the bean on every bind, taking the label from getStateText and the icon from
 * getPrizeImageRes. It also resets the confirm button itself, because recycled rows keep their
 * earlier settings. Both buttons are registered as child clicks, so the host handles them through
 * the adapter's item-child click listener.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.DrawableRes;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.module.user.R;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

public class MaterialExchangeAdapter extends BaseQuickAdapter<UserAccoutDetailsBean.OrdersBean, BaseViewHolder> {

    public MaterialExchangeAdapter() {
        super(R.layout.item_materexchange_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccoutDetailsBean.OrdersBean item) {
        // BRVAH's setGone shows the view when its flag is true, so both buttons appear only once
        // the order has left state 0.
        helper.setText(R.id.tv_numbering, String.format("订单编号:%s", item.getOrderId()))
                .setText(R.id.tv_prize_name, String.format("共计领取奖品%s件", item.getCount()))
                .setText(R.id.tv_deal_with, getStateText(item.getState()))
                .setText(R.id.tv_prize_time, item.getCreateTime())
                .setImageResource(R.id.img_prize_icon, getPrizeImageRes(item.getCount()))
                .setGone(R.id.tb_view_wuliu, item.getState() != 0)
                .setGone(R.id.tb_confirm_receipt, item.getState() != 0)
                .addOnClickListener(R.id.tb_view_wuliu)
                .addOnClickListener(R.id.tb_confirm_receipt);

        // For states 3 and 4 the confirm button stays visible but is disabled and relabelled; any
        // other state restores the layout's enabled "确认收货", since rows are recycled.
        Button button = helper.getView(R.id.tb_confirm_receipt);
        if (item.getState() == 3) {
            button.setEnabled(false);
            button.setText("已收货");
        } else if (item.getState() == 4) {
            button.setEnabled(false);
            button.setText("已签收");
        } else {
            button.setEnabled(true);
            button.setText("确认收货");
        }
    }

    /**
     * Maps the item count to one of five tier icons, each upper bound inclusive: 37 gives
     * img_11_50 and 200 gives img_101_200. A count of zero or below falls back to the first tier.
     */
    @DrawableRes
    private int getPrizeImageRes(int count) {
        if (count > 0 && count <= 10) return R.drawable.img_1_10;
        if (count > 10 && count <= 50) return R.drawable.img_11_50;
        if (count > 50 && count <= 100) return R.drawable.img_51_100;
        if (count > 100 && count <= 200) return R.drawable.img_101_200;
        if (count > 200) return R.drawable.img_201_;

        return R.drawable.img_1_10;
    }

    /**
     * 获得订单的状态文本信息
     */
    private String getStateText(int state) {
        // Any code outside 0 to 4, including a negative one, yields "异常".
        switch (state) {
            case 0:
                return "客服受理中";
            case 1:
                return "已发货";
            case 2:
                return "已取件";
            case 3:
                return "已收货";
            case 4:
                return "已完成";
        }
        return "异常";
    }
}
