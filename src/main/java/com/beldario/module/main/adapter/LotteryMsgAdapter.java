/*
 * Shows lottery message rows from HomeMsgUpperRightBean as a title, time, optional introduction
 * and optional jump link, with paler colours for items whose state is 1.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.module.main.bean.HomeMsgUpperRightBean;

public class LotteryMsgAdapter extends BaseQuickAdapter<HomeMsgUpperRightBean.DataBean.ItemsBean, BaseViewHolder> {

    public LotteryMsgAdapter() {
        super(R.layout.item_lottery_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMsgUpperRightBean.DataBean.ItemsBean item) {

            bindMsg(helper, item);
    }

    protected void bindMsg(BaseViewHolder helper, HomeMsgUpperRightBean.DataBean.ItemsBean item) {

        // Four colours are resolved on each bind: the stronger red_400 and grey_800 for state
        // values other than 1, and the lighter red_100 and grey_400 for state 1.
        int color_red = DensitysUtil.getColor(mContext, R.color.red_400);
        int color_red_nor = DensitysUtil.getColor(mContext, R.color.red_100);
        int color_grey = DensitysUtil.getColor(mContext, R.color.grey_800);
        int color_grey_nor = DensitysUtil.getColor(mContext, R.color.grey_400);

        // The title is wrapped in 【】 and the jump text gets a ">>" suffix, so "More" shows as
        // "More>>". setGone shows a view only when its text is non-empty. Both the introduction
        // and the jump text must be non-null, since isEmpty() is called on them.
        helper
                .setText(R.id.tv_type_name, String.format("【%s】", item.getTitle()))
                .setTextColor(R.id.tv_type_name, item.getState()==1?color_red_nor:color_red)
                .setText(R.id.tv_date_time,  item.getTime())
                .setTextColor(R.id.tv_date_time,item.getState()==1?color_grey_nor:color_grey)
                .setGone(R.id.tv_msg,   !item.getIntrodution().isEmpty())
                .setTextColor(R.id.tv_msg,item.getState()==1?color_grey_nor:color_grey)
                .setText(R.id.tv_msg,   item.getIntrodution())
                .setText(R.id.tv_add,   String.format("%s>>", item.getJumpText()))
                .setGone(R.id.tv_add,   !item.getJumpText().isEmpty());

    }

}
