/*
 * Shows HomeInterBean list entries in a BaseQuickAdapter, with every row using the item_inter_list
 * layout and showing only the entry's head image.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.bean.HomeInterBean;

public class InterAdapter extends BaseQuickAdapter<HomeInterBean.DataBean.ListBean, BaseViewHolder> {

    public InterAdapter(Context context) {
        // The superclass inflates this layout for every row.
        super(R.layout.item_inter_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInterBean.DataBean.ListBean item) {

           bindImage(helper, item);
    }

    /**
     * Loads the item's head image URL into img_item through ImgGlideUtil.imgLoadeAuto, using the
     * Context kept by BaseQuickAdapter.
     */
    protected void bindImage(BaseViewHolder helper, HomeInterBean.DataBean.ListBean item) {

          ImageView  itemImg = (ImageView)helper.getView(R.id.img_item);
          ImgGlideUtil.imgLoadeAuto(mContext,item.getHeadImgUrl(),itemImg);

    }

}
