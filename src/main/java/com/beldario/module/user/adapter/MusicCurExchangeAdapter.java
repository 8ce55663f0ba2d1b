/*
 * Shows exchangeable prizes with their remaining stock and price in 乐币, and forwards a tap on a
 * prize to ExchangeListener. convert greys the exchange button when surCount is 0, and
 * onPrizeClick drops taps on those items. The listener therefore only receives prizes whose
 * surCount is non-zero at the moment of the tap.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.user.R;
import com.beldario.module.user.bean.PrizeListBean;

public class MusicCurExchangeAdapter extends BaseQuickAdapter<PrizeListBean.PrizesBean, BaseViewHolder> {

    ExchangeListener listener;

    public MusicCurExchangeAdapter(@Nullable ExchangeListener listener) {
        super(R.layout.item_musiccurexchange_list);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeListBean.PrizesBean item) {
        helper.setText(R.id.tv_muname,item.getPrizeName())
                .setText(R.id.tv_munum,String.format("还剩%s 份",item.getSurCount()))
                .setBackgroundRes(R.id.item_museex_tv,item.getSurCount()==0? R.drawable.btn_certifica_enable_shapegry:R.drawable.btn_certifica_enable_shape)
                .setText(R.id.tv_muruby,String.format("%s 个乐币", item.getPrizeBalance()));
        ImgGlideUtil.imgLoadeHolder(mContext, item.getPrizeUrl(),
                (ImageView) helper.getView(R.id.item_museex_im), R.drawable.img_holder);

        helper.itemView.setOnClickListener(v -> onPrizeClick(item,v));
    }

    /**
     * 点击奖品时，仍有剩余数量才回调
     */
    private void onPrizeClick(PrizeListBean.PrizesBean item, View v){
        // With a null listener, every tap does nothing.
        if (item.getSurCount()!=0 && listener!=null){
            listener.onPrizeSelected(item);
        }
    }

    public interface ExchangeListener {
        void onPrizeSelected(PrizeListBean.PrizesBean item);
    }
}
