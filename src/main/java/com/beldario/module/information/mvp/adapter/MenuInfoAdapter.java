/*
 * Displays a single-select menu list in a RecyclerView. Each row shows its item's key, with a
 * visible icon and the selected colour when the item's select flag is set. Tapping a row clears
 * the flag on every item, sets it on the tapped one and refreshes all rows, then passes that item
 * to the listener. Selection state is kept in the MenuSortBean objects of the list the caller
 * supplied, which the adapter modifies directly.
 */
package com.beldario.module.information.mvp.adapter;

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

import com.beldario.module.information.mvp.adapter.listener.MenuInfoClickListener;
import com.beldario.module.information.mvp.bean.MenuSortBean;
import com.beldario.sdfc.R;

import java.util.List;

public class MenuInfoAdapter extends RecyclerView.Adapter<MenuInfoAdapter.ViewHolder> {

    /**
     * Held by reference, so selectItem changes the select flags of the caller's own objects.
     */
    private List<MenuSortBean> mData;
    private Context mContext;
    private MenuInfoClickListener clickListener;

    public MenuInfoAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(MenuInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<MenuSortBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_menu_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bindItem(mData.get(position));

        // The lambda captures the bound position. Every selection rebinds all rows, so captured
        // positions stay matched to their rows.
        if (clickListener != null) {
            holder.root.setOnClickListener((view) -> selectItem(position, view));
        }
    }

    /**
     * Example: three items with item 1 selected. Tapping position 2 leaves flags false, false,
     * true, and the refresh moves the icon and highlight colour to the third row.
     */
    private void selectItem(int position, View itemView) {
        for (MenuSortBean item : mData) {
            item.setSelect(false);
        }

        mData.get(position).setSelect(true);
        // Flags are updated and the refresh is requested before the listener is called, so the
        // listener receives an item already marked selected.
        notifyDataSetChanged();

        clickListener.onItemClick((mData.get(position)));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        RelativeLayout root;
        @BindView(R.id.item_tv_content)
        TextView tvContent;
        @BindView(R.id.item_iv_state)
        ImageView ivState;

        /**
         * Text colours applied in bindItem: colorSelect for the selected row, colorUnSelect for
         * all others.
         */
        @BindColor(R.color.colorDividerLine)
        int colorSelect;
        @BindColor(R.color.colorWidely)
        int colorUnSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set the icon visibility and the text colour, so a recycled holder never
         * keeps the previous row's selection look.
         */
        public void bindItem(MenuSortBean item) {
            if (item.isSelect()) {
                ivState.setVisibility(View.VISIBLE);
                tvContent.setTextColor(colorSelect);
            } else {
                ivState.setVisibility(View.GONE);
                tvContent.setTextColor(colorUnSelect);
            }

            tvContent.setText(item.getKey());
        }
    }
}
