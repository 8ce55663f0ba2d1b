/*
 * Displays one image-style guide entry, with a title, a date and a picture, and reports a tap on
 * the row to a NoviceItemListener. The constructor stores the listener and binds the annotated
 * view fields. bind then fills those views from a NoviceBean.ItemsBean and attaches the click
 * handler.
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

public class NoviceImageHolder extends RecyclerView.ViewHolder {


    @BindView(R2.id.item_iv_image) ImageView ivImage;//图片
    @BindView(R2.id.item_tv_title) TextView  tvTitle;//标题
    @BindView(R2.id.item_tv_date) TextView  tvDate;//日期
    @BindView(R2.id.item_root)
    LinearLayout root;

    private NoviceItemListener listener;

    public NoviceImageHolder(View itemView, NoviceItemListener listener) {
        super(itemView);
        this.listener = listener;
        // The annotated fields are only filled by this call, and bind relies on them being
        // non-null.
        ButterKnife.bind(this,itemView);
    }

    public void bind(final NoviceBean.ItemsBean bean) {
        String title = bean.getTitle();
        tvTitle.setText(title);

        String date = bean.getTime();
        tvDate.setText(date);

        String url = bean.getImageUrl();
        // The image is loaded with the application instance as context rather than the row's own
        // context.
        ImgGlideUtil.imgLoade(BaseApplication.getInstance(),url,ivImage);

        if (listener != null) {
            // The lambda captures the bean of this bind, so each rebind replaces the handler with
            // one for the current item; with a null listener no handler is attached.
            root.setOnClickListener(v -> onItemClick(bean,v));
        }
    }

    private void onItemClick(NoviceBean.ItemsBean bean,View v) {
        listener.onNoviceItemClick(bean);
    }
}
