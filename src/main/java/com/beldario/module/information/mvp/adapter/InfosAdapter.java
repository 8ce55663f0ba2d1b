/*
 * Lists news items in a RecyclerView, one item_infos row per NewsInfoBean.ItemsBean. setData keeps
 * the given list and redraws it. onBindViewHolder fills the row through bindItem and, while a
 * listener is set, attaches a click handler to the row root built from the adapter and position. A
 * null list shows zero rows.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.information.mvp.adapter.listener.CompetitionItemClickListener;
import com.beldario.module.information.mvp.bean.NewsInfoBean;
import com.beldario.sdfc.R;

import java.util.List;

public class InfosAdapter extends RecyclerView.Adapter<InfosAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list as given, so later changes to that list show up only after the next
     * notify.
     */
    List<NewsInfoBean.ItemsBean> mData;
    CompetitionItemClickListener clickListener;

    public InfosAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(CompetitionItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(List<NewsInfoBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_infos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bindItem(mData.get(position));
        // With no listener set at bind time the root gets no handler here, so setOnClickListener
        // should come before setData.
        if (clickListener != null) {
            holder.root.setOnClickListener(new InfosAdapterItemClick(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rootinfo)
        LinearLayout root;
        @BindView(R.id.item_iv_imageinfo)
        CustomRoundmageView image;
        @BindView(R.id.item_tv_contentinfo)
        TextView tvContent;
        @BindView(R.id.item_tv_dateinfo)
        TextView tvDate;
        @BindView(R.id.item_ll_top)
        LinearLayout ll_top;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is written on each bind, empty values included, because RecyclerView reuses
         * holders. Otherwise a reused row would keep the previous item's text, marker or picture.
         */
        public void bindItem(NewsInfoBean.ItemsBean item) {
            String content = item.getTitle();
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            } else {
                tvContent.setText("");
            }
            String date = item.getTime();
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            } else {
                tvDate.setText("");
            }
            String top = item.getTop();
            // Only the exact string "1" shows the marker; "0", "" or null hide it, and
            // TextUtils.equals handles null without throwing.
            if (TextUtils.equals("1", top)) {
                ll_top.setVisibility(View.VISIBLE);
            } else {
                ll_top.setVisibility(View.GONE);
            }
            String url = item.getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // ImgGlideUtil receives the adapter's context, the URL and the target view; an
                // empty or null URL clears the image instead.
                ImgGlideUtil.imgLoade(mContext, url, image);
            } else {
                image.setImageDrawable(null);
            }
        }
    }
}
