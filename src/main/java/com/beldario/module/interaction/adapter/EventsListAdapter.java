/*
 * Fills rows of an events list through BaseQuickAdapter. Each row shows the event name, a state
 * icon and a picture loaded from the item's image URL. convert delegates to fillItem, and because
 * fillItem is protected, a subclass can override it to change how a row is drawn.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.bean.EventsListBean;

public class EventsListAdapter extends BaseQuickAdapter<EventsListBean.DataBean, BaseViewHolder> {

    private final Context mContext;

    public EventsListAdapter(Context mContext, String userId) {
        super(R.layout.item_events_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsListBean.DataBean item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, EventsListBean.DataBean item) {
        // A state of 0 shows the started icon; any other state value shows the not-started icon.
        helper.setText(R.id.tv_game_name, item.getName())
                .setBackgroundRes(R.id.img_game_type, item.getState() == 0 ? R.drawable.ic_type_start : R.drawable.ic_type_unstart);

        ImageView imageView = helper.getView(R.id.img_item);

        ImgGlideUtil.imgLoadeAuto(mContext, item.getImgUrl(), imageView);

    }

}
