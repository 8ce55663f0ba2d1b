/*
 * Shows plain strings as message detail lines, with the line at adapter position 0 in a darker
 * grey than all the others.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.DensitysUtil;

public class LotteryMsgDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LotteryMsgDetailsAdapter() {
        super(R.layout.item_lottery_msg_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        bindDetails(helper, item);
    }

    protected void bindDetails(BaseViewHolder helper, String item) {

        int color_grey = DensitysUtil.getColor(mContext, R.color.grey_800);
        int color_grey_nor = DensitysUtil.getColor(mContext, R.color.grey_600);

        // Adapter position 0 gets grey_800, and every later position gets the lighter grey_600.
        helper
                .setText(R.id.tv_msg_details, item)
                .setTextColor(R.id.tv_msg_details,helper.getAdapterPosition()!=0?color_grey_nor:color_grey);

    }

}
