/*
 * Shows one LiveDetailsBean item as a list row and reports taps on it. The constructor stores the
 * tap listener, then ButterKnife fills the view and string fields that bindItem reads. bindItem
 * writes the title, date, play count and image, hides the duration view, and routes the row's
 * click through handleItemClick to the listener.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.information.mvp.adapter.listener.LiveDetailsClickListener;
import com.beldario.sdfc.R;

public class LiveDetailsListHolder extends RecyclerView.ViewHolder{
    /**
     * Set once in the constructor, so either every bind of this holder installs a click handler or
     * none does.
     */
    private LiveDetailsClickListener clickListener;

    @BindView(R.id.item_tv_title)
    TextView ivTitle;

    @BindView(R.id.item_tv_date)
    TextView ivDate;

    @BindView(R.id.item_tv_num)
    TextView ivNum;

    @BindView(R.id.item_iv_image)
    CustomRoundmageView ivImage;

    @BindView(R.id.item_root)
    LinearLayout itemRoot;

    @BindView(R.id.item_tv_duration)
    TextView tvDuration;

    @BindString(2132082891)
    String playCount;

    public LiveDetailsListHolder(View itemView, LiveDetailsClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item leaves every view untouched, so a recycled row keeps what it showed before. An
     * empty title, time or image URL clears that text or image.
     */
    public void bindItem(int position, LiveDetailsBean.ItemsBean item) {
        if (item != null) {
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                ivTitle.setText(title);
            } else {
                ivTitle.setText("");
            }
            String time = item.getTime();
            if (!TextUtils.isEmpty(time)) {
                ivDate.setText(time);
            } else {
                ivDate.setText("");
            }
            int pageView = item.getPageView();
            // The count is passed as a String, so the pattern needs a placeholder that accepts
            // one, such as %s; a pageView of 1200 goes in as "1200".
            ivNum.setText(String.format(playCount, String.valueOf(pageView)));

            // Hidden on every non-null bind, whatever the item holds.
            tvDuration.setVisibility(View.GONE);

            String imageUrl = item.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImgGlideUtil.imgLoade(BaseApplication.getInstance(), imageUrl, ivImage);
            } else {
                ivImage.setImageDrawable(null);
            }

            if (clickListener != null) {
                // The lambda keeps this bind's position and item; the next bind replaces the
                // handler, so a tap reports the latest pair.
                itemRoot.setOnClickListener(v -> handleItemClick(position, item, v));
            }
        }
    }

    private void handleItemClick(int position, LiveDetailsBean.ItemsBean item, View view) {
        clickListener.onItemClickLitener(position, item);
    }
}
