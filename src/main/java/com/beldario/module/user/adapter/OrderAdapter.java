/*
 * Binds each order prize to a row with its name, source game, time and icon, and loads the icon
 * without a placeholder drawable.
 */
package com.beldario.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.user.R;
import com.beldario.module.user.bean.OrderBean;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.PrizesBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.PrizesBean item) {
        // setGone with false sets the status image to GONE, so it takes up no space in these rows.
        helper.setText(R.id.tv_prize_name, item.getPrizeName())
                .setText(R.id.tv_prize_source, item.getGameName())
                .setText(R.id.tv_prize_time, item.getTime())
                .setGone(R.id.img_status, false);

        ImgGlideUtil.imgLoade(mContext, item.getPrizeUrl(),
                (ImageView) helper.getView(R.id.img_prize_icon));
    }
}
