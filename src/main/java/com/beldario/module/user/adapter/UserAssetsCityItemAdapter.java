/*
 * Renders selectable city labels in item_assets_select_city_list rows. convert delegates to
 * convertCity, which uses isSelect to switch each label between a red selected style and a grey
 * unselected style.
 */
package com.beldario.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

public class UserAssetsCityItemAdapter extends BaseQuickAdapter<UserAccoutDetailsBean, BaseViewHolder> {
    public UserAssetsCityItemAdapter() {
        super(R2.layout.item_assets_select_city_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserAccoutDetailsBean item) {
        convertCity(helper,item);
    }
    protected void convertCity(BaseViewHolder helper, UserAccoutDetailsBean item){

        // Text color and background are both set on every bind, so a recycled row never keeps the
        // previous item's highlight. mContext is the context the base adapter holds.
        helper.setText(R2.id.tv_city,item.getCityName())
                .setTextColor(R2.id.tv_city,item.isSelect() ? mContext.getResources().getColor(R2.color.userassets_city_seltrue):mContext.getResources().getColor(R2.color.userassets_city_selfalse))
                .setBackgroundRes(R2.id.tv_city, item.isSelect() ? R2.drawable.asstescity_item_tv_bg_red : R2.drawable.assetscity_item_tv_bg_grey);

    }
}
