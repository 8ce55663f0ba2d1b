/*
 * Shows only the prize beans whose select flag is set, hiding the others by setting their item
 * view to GONE. Each visible row gets name, source game, time, icon and a background chosen by
 * state. Tapping an item in state 0 flips its flag and rebinds the row, so the tapped row hides
 * itself, and then the listener is asked to recount. Items in any other state only show a toast.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

public class SelectAddresAdapter extends BaseQuickAdapter<UserAccoutDetailsBean.DetailsBean, BaseViewHolder> {

    SelectionListener listener;

    public SelectAddresAdapter(@Nullable SelectionListener listener) {
        super(R.layout.item_selectaddres_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccoutDetailsBean.DetailsBean item) {
        // Visibility is set in both branches on every bind, because a recycled row would otherwise
        // keep the previous item's GONE or VISIBLE.
        if (item.isSelect()){
            helper.itemView.setVisibility(View.VISIBLE);
        }else {
            helper.itemView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_prize_name_seladdres, item.getPrizeName())
                .setText(R.id.tv_prize_source_seladdres, item.getGameName())
                .setText(R.id.tv_prize_time_seladdres, item.getCreateTime())
                .setBackgroundColor(R.id.materialwin_rl,
                        item.getState() == 0 ? mContext.getResources().getColor(R.color.userwritie) : mContext.getResources().getColor(R.color.userassets_materialwinning_bg));

        ImgGlideUtil.imgLoadeHolder(mContext, item.getPrizeUrl(),
                (ImageView) helper.getView(R.id.img_prize_icon_seladdres), R.drawable.img_holder);

        helper.itemView.setOnClickListener(v -> toggleSelect(helper, item, v));
    }

    /**
     * 控制选中状态切换
     */
    private void toggleSelect(BaseViewHolder holder, UserAccoutDetailsBean.DetailsBean item, View v) {
        // Read at click time so that the rebind targets the row's current position.
        int position = holder.getAdapterPosition();
        if (item.getState() == 0) {
            item.setSelect(!item.isSelect());
            notifyItemChanged(position);
            if (listener != null) {
                listener.inquireSelectNum();
            }
        } else {
            ToastUtils.show("该奖品已领取");
        }
    }

    public interface SelectionListener {
        void inquireSelectNum();
    }
}
