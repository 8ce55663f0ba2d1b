/*
 * Shows city areas as a grid of square cells, each with a name, a state icon and a marker when the
 * name contains the current city. The owner sets the cell size with setWidth, the current city
 * with setCurrentCity and a click listener, then passes the areas to setData. Binding reads all
 * three, so they should be set before the data arrives. A tap passes only the cell's position to
 * the listener.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.listener.GridClickListener;
import com.beldario.module.main.bean.GameCityBean.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

public class GameGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GridClickListener clickListener;

    private Context mContext;

    /**
     * This is the adapter's own list: setData copies the given elements into it, so later changes
     * to the caller's list are not seen until setData runs again.
     */
    private List<AreaDataBean> mData = new ArrayList<>();
    String currentCity;

    public GameGridAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(GridClickListener listener) {
        clickListener = listener;
    }

    public void setData(List<AreaDataBean> data) {
        // setData replaces the contents rather than appending; skipping clear when the list is
        // already empty gives the same result.
        if (mData != null && mData.size() != 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_main_game_grid_, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.itemRl.getLayoutParams();
        // Both sides take the same value, so every cell is a square whose side is the size given
        // to setWidth; until setWidth runs, the field holds 0.
        layoutParams.height = width;
        layoutParams.width = width;
        viewHolder.itemRl.setLayoutParams(layoutParams);
        viewHolder.bindCity(mData.get(position), position);

        // The lambda captures the position at bind time, so the listener receives the index this
        // cell had when it was last bound.
        viewHolder.itemRl.setOnClickListener(view -> notifyItemClick(position, view));
    }

    private void notifyItemClick(int position, View view) {
        clickListener.onItemGridClickLitener(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * This is the side length written into both layout-param dimensions of each cell in
     * onBindViewHolder.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.statue_iv)
        ImageView statueIv;
        @BindView(R2.id.statue_tv)
        TextView statueTv;
        @BindView(R2.id.item_rl)
        RelativeLayout itemRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCity(AreaDataBean data, int position) {
            if (data != null) {
                if (data.getCityName() != null) {
                    statueTv.setText(data.getCityName());
                }
            }
            // The marker's bounds are set to its minimum size because setCompoundDrawables draws a
            // drawable only within bounds it already has.
            Drawable drawable = mContext.getResources().getDrawable(
                    R.drawable.gray_address);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The match is by substring, so with currentCity "Nord", a name such as "Nordheim"
            // gets the marker. The else branch removes it so that a recycled cell does not keep a
            // marker from an earlier item.
            if (data.getCityName().contains(currentCity)) {
                statueTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                statueTv.setCompoundDrawables(null, null, null, null);
            }
            // State 0 and state 1 choose the two icons. Any other state loads no image, so a
            // recycled cell keeps the icon of its previous item.
            if (data.getState() == 0) {
                ImgGlideUtil.imgLoadeRrs(mContext,
                        R.drawable.action_city, statueIv);
            } else if (data.getState() == 1) {
                ImgGlideUtil.imgLoadeRrs(mContext,
                        R.drawable.unaction_city, statueIv);
            }

        }
    }
}
