/*
 * Lists won prizes and lets the user toggle unclaimed ones (state 0) into a selection stored on
 * each bean. convert shows the selection marker only for state 0 and a status icon otherwise,
 * tints the row by state and attaches a click handler. On a tap, toggleSelect flips the bean's
 * flag, rebinds that row so the marker image changes, and then asks the listener to recount.
 * Because the flag lives in the bean rather than the view, it survives row recycling and can be
 * read back from the data list.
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

public class MaterialWinningAdapter extends BaseQuickAdapter<UserAccoutDetailsBean.DetailsBean, BaseViewHolder> {

    /**
     * May be null; taps still toggle selection, and only the recount callback is skipped.
     */
    SelectionListener listener;

    public MaterialWinningAdapter(@Nullable SelectionListener listener) {
        super(R.layout.item_materialwinning_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccoutDetailsBean.DetailsBean item) {
        helper.setText(R.id.tv_prize_name_materwin, item.getPrizeName())
                .setText(R.id.tv_prize_source_materwin, item.getGameName())
                .setText(R.id.tv_prize_time_materwin, item.getCreateTime())
                .setImageResource(R.id.img_status_materwin,
                        item.isSelect() ? R.drawable.win_selection : R.drawable.win_default)
                .setVisible(R.id.img_status_materwin, item.getState() == 0)
                .setVisible(R.id.img_state_icon_materwin, item.getState() != 0)
                .setBackgroundColor(R.id.materialwin_rl,
                        item.getState() == 0 ? mContext.getResources().getColor(R.color.userwritie) : mContext.getResources().getColor(R.color.userassets_materialwinning_bg));

        ImgGlideUtil.imgLoadeHolder(mContext, item.getPrizeUrl(),
                (ImageView) helper.getView(R.id.img_prize_icon_materwin), R.drawable.img_holder);

        helper.itemView.setOnClickListener(v -> toggleSelect(helper, item, v));
    }

    /**
     * 控制选中状态切换
     */
    private void toggleSelect(BaseViewHolder holder, UserAccoutDetailsBean.DetailsBean item, View v) {
        // The position is read at click time rather than captured in convert, so it matches the
        // row's current place after inserts or removals.
        int position = holder.getAdapterPosition();
        if (item.getState()==0) {
            item.setSelect(!item.isSelect());
            notifyItemChanged(position);
            if (listener != null) {
                listener.inquireSelectNum();
            }
        }else{
            // Items with a non-zero state cannot be selected; the toast says the prize has already
            // been claimed.
            ToastUtils.show("该奖品已领取");
        }
    }

    public interface SelectionListener {
        void inquireSelectNum();
    }
}
