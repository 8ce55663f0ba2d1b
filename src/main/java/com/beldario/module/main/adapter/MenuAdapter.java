/*
 * Shows a single-choice menu in a RecyclerView, keeping the selection as a flag on each MenuBean.
 * When a row is tapped, selectItem clears every flag, sets the tapped one and redraws the whole
 * list. Only then does it tell the MenuClickListener the position and item. bind reads the flag to
 * show or hide the state icon and pick the text colour.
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

import com.beldario.module.main.adapter.listener.MenuClickListener;
import com.beldario.module.main.bean.MenuBean;
import com.beldario.sdfc.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * The list is shared with the caller, and selectItem changes the select flags on its beans
     * directly.
     */
    private List<MenuBean> mData;

    private Context mContext;
    private MenuClickListener clickListener;

    public MenuAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Rows get a click handler only when they are bound after this is set; rows bound earlier stay
     * unclickable until they are bound again.
     */
    public void setOnClickListener(MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<MenuBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(mData.get(position));

        if (clickListener != null) {
            // The lambda keeps the position from bind time, which selectItem uses as the list
            // index.
            viewHolder.root.setOnClickListener(view -> selectItem(position, view));
        }

    }

    /**
     * Example: with A selected among A, B and C, tapping C at position 2 sets every flag false,
     * sets C true, redraws all rows, then calls onMenuClick(2, C). The redraw is requested before
     * the callback, so the listener already sees the new flags.
     */
    private void selectItem(int position, View view) {
        for (MenuBean d : mData) {
            d.setSelect(false);
        }
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
        clickListener.onMenuClick(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root) RelativeLayout root;
        @BindView(R.id.item_tv_content) TextView tvContent;
        @BindView(R.id.item_iv_state) ImageView ivState;

        @BindColor(R.color.colorNormal) int colorSelect;
        @BindColor(R.color.color_text_bean) int colorUnSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(MenuBean data) {

            // A selected item shows the state icon and colorSelect text, and any other item hides
            // the icon and uses colorUnSelect.
            if (data.isSelect()) {
                ivState.setVisibility(View.VISIBLE);
                tvContent.setTextColor(colorSelect);
            } else {
                ivState.setVisibility(View.GONE);
                tvContent.setTextColor(colorUnSelect);
            }
            tvContent.setText(data.getContent());

        }
    }
}
