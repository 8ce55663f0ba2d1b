/*
 * RecyclerView adapter that lists city activities as image rows and reports a row tap to a
 * CityActionClickListener. setData copies the given items into the adapter's own list. bindItem
 * loads each row's image and, only when a listener is set, attaches a click handler that passes
 * the row position. The listener must therefore be set before binding: rows bound before
 * setClickListener get no click handler until they are rebound.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.listener.CityActionClickListener;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class CityActionAdapter extends RecyclerView.Adapter {
    /**
     * Owned list, created once and refilled by setData, so later changes to the caller's list do
     * not reach it.
     */
    private List<CityActivityBean> mData = new ArrayList<>();
    private Context mContext;
    private CityActionClickListener clickListener;

    public CityActionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setClickListener(CityActionClickListener l) {
        this.clickListener = l;
    }

    public void setData(List<CityActivityBean> data) {
        // Clears only when there is something to remove; the list is then refilled with all of
        // data, so setData replaces the contents rather than appending.
        if (mData != null && mData.size() != 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Delegates to inflateViewHolder, which inflates the row without attaching it to parent,
        // as RecyclerView requires.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_game_action, parent,
                false);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        if (clickListener != null) {
            holder.history_rl.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }
    }

    private void onItemClick(int position, View v) {
        // Passes the position captured when the row was bound, with 0 as the second value in every
        // case.
        clickListener.OnCityActionClickListener(position, 0);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_history)
        ImageView iv_history;
        @BindView(R2.id.tv_history)
        TextView tv_history;
        @BindColor(R.color.tooltip_background_light)
        int writie;
        @BindView(R.id.history_rl)
        RelativeLayout history_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CityActivityBean bean) {
            ImgGlideUtil.imgLoade(mContext, bean.getImg(), iv_history);
        }
    }
}
