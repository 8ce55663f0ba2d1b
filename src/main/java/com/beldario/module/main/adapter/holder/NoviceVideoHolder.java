/*
 * Displays one video-style guide entry, with a title, a date, a duration text and a cover image,
 * and reports a tap on the row to a NoviceItemListener as a detail request. The constructor binds
 * the annotated fields, and bind fills them from a NoviceBean.ItemsBean and attaches the click
 * handler. It matches the image holder except for the duration field and the listener method it
 * calls.
 */
package com.beldario.module.main.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.NoviceBean;
import com.beldario.module.main.listener.NoviceItemListener;

public class NoviceVideoHolder extends RecyclerView.ViewHolder {


    @BindView(R2.id.item_iv_image) ImageView ivImage;//图片
    @BindView(R2.id.item_tv_title) TextView  tvTitle;//标题
    @BindView(R2.id.item_tv_duration) TextView  tvDuration;//时长
    @BindView(R2.id.item_tv_date) TextView  tvDate;//日期
    @BindView(R2.id.item_root)
    LinearLayout root;

    private NoviceItemListener listener;

    public NoviceVideoHolder(View itemView, NoviceItemListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this,itemView);
    }

    public void bind(final NoviceBean.ItemsBean bean) {
       String title = bean.getTitle();
        tvTitle.setText(title);

        String date = bean.getTime();
        tvDate.setText(date);

        String duration = bean.getDuration();
        // The duration is shown as the bean's string as is, with no formatting.
        tvDuration.setText(duration);

        String url = bean.getImageUrl();
        ImgGlideUtil.imgLoade(BaseApplication.getInstance(),url,ivImage);

        // The handler is rebuilt on each bind around the current bean; without a listener the row
        // gets none.
        if (listener != null) {
            root.setOnClickListener(v -> onItemClick(bean,v));
        }
    }

    private void onItemClick(NoviceBean.ItemsBean bean,View v) {
        listener.onNoviceItemDetail(bean);
    }
}
