/*
 * Shows app entries as a grid of tiles, each with an image, a name and a count badge, and reports
 * a tap on a tile to an AppItemActionListener along with the tapped entry. setData copies the
 * entries into the adapter's own list and refreshes every tile. onBindViewHolder fills a tile from
 * the entry at its position and attaches the click handler only if a listener is already set.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.listener.AppItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTagGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    AppItemActionListener clickListener;

    private Context mContext;

    /**
     * setData copies entries into this list, so the caller's list is not shared with the adapter.
     */
    List<APPItemBean> mData = new ArrayList<>();

    public HomeTagGridAdapter(Context context) {
        mContext = context;
    }

    public void setClickListener(AppItemActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<APPItemBean> data) {
        if (mData != null && mData.size() != 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(mData.get(position).getName());
        // A count of 0 hides the badge. Counts above 99 are capped, so 150 shows "99", while 5
        // shows "5".
        if (mData.get(position).getNum() != 0) {
            if (mData.get(position).getNum() > 99) {
                viewHolder.tag_badge.setText("99");
            } else {
                viewHolder.tag_badge.setText(mData.get(position).getNum() + "");
            }
            viewHolder.tag_badge.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tag_badge.setVisibility(View.GONE);
        }
        ImgGlideUtil.imgLoade(mContext, mData.get(position).getImg(), viewHolder.itemImg);

        viewHolder.itemImg.setVisibility(View.VISIBLE);


        // A listener set after a tile is bound reaches that tile only once the tile is bound
        // again, for example after setData refreshes the grid.
        if (clickListener != null) {

            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @ClickLimit(1000)
                public void onClick(View v) {
                    // position is captured at bind time. This check stops a tap from indexing past
                    // the end when the list has since shrunk below that position.
                    if (position < mData.size()) {
                        clickListener.onAppItemSecondary(mData.get(position));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching view-binding class, and
     * that class fails if any of the four views is missing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R2.id.tag_badge)
        CustomShapTextView tag_badge;

        @BindView(R2.id.iv_pic)
        ImageView itemImg;
        @BindView(R2.id.tv_title)
        TextView tv_title;
        @BindView(R2.id.item_layout)
        LinearLayout item_layout;
    }
}
