/*
 * RecyclerView adapter that shows each action item as one image, loaded from the item's getImg
 * value and sized by setSize, and hands taps to an ActionSelectListener. setData keeps the
 * caller's list and refreshes; each bind sizes the image and attaches a fresh
 * ViewHolderClickListener that captures the row's position and item. That listener reads the
 * package-private clickListener field, so setOnClickListener must run before a row is tapped.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.ActionSelectionBean;
import com.beldario.module.main.listener.ActionSelectListener;
import com.beldario.sdfc.R;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ActionSelectionBean.ItemsBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    ActionSelectListener clickListener;
    /**
     * Read on every bind, so setSize must come before rows are bound; until then both are 0 and
     * images get zero size.
     */
    int height, width;

    public void setData(List<ActionSelectionBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public ActionAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(ActionSelectListener l) {
        this.clickListener = l;
    }

    /**
     * The argument order is width, then height: setSize(300, 200) makes each image 300 wide and
     * 200 tall. There is no notify here, so rows already on screen keep their old size until
     * rebound.
     */
    public void setSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_action_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, before setData has run, shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.single_iv)
        ImageView single_iv;
        @BindColor(R.color.tooltip_background_light)
        int writie;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, ActionSelectionBean.ItemsBean item) {

            ImgGlideUtil.imgLoade(BaseApplication.getInstance(), item.getImg(), single_iv);
            single_iv.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = single_iv.getLayoutParams();
            params.height = height;
            params.width = width;
            single_iv.setLayoutParams(params);

            // A new listener is created on each bind so it captures this row's current position
            // and item.
            single_iv.setOnClickListener(new ViewHolderClickListener(ActionAdapter.this, position,
                    item));


        }
    }

}
