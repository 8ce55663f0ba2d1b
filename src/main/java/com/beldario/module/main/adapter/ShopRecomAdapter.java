/*
 * Shows recommended shops in a RecyclerView, one row per ShopRecomeBean.ListBean, and passes a
 * tapped shop to a ShopRecommendListener. setData swaps in the caller's list and redraws every
 * row. Each row is inflated from item_shop_recome, and its holder fills the title, heat, address,
 * distance and image from the bean. The click handler is attached only if a listener was set
 * before the row is bound.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R;
import com.beldario.module.main.bean.ShopRecomeBean;
import com.beldario.module.main.listener.ShopRecommendListener;

import java.util.List;

public class ShopRecomAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It is null until setData runs, and getItemCount
     * then reports zero rows.
     */
    private List<ShopRecomeBean.ListBean> mData;
    private ShopRecommendListener clickListener;

    public ShopRecomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(ShopRecommendListener listener){
        this.clickListener = listener;
    }

    public void setData(List<ShopRecomeBean.ListBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_shop_recome, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_root)
        LinearLayout root;
        @BindView(R.id.item_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_tv_up)
        TextView tvUp;
        @BindView(R.id.item_tv_address)
        TextView tvAddress;
        @BindView(R.id.item_tv_distance)
        TextView tvDistance;
        @BindView(R.id.item_iv_image)
        ImageView ivImage;
        @BindString(R.string.text_shop_title)
        String textTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShopRecomeBean.ListBean data){
            String name = data.getNumber();
            // textTitle is a format pattern, so String.format places the shop number into it.
            tvTitle.setText(String.format(textTitle,name));
            String up = data.getHeat();
            tvUp.setText(String.format(mContext.getResources().getString(R.string.text_heat),up));
            String ad = data.getAddress();
            tvAddress.setText(ad);
            Double dis = data.getDistance();
            // The distance is divided by 1000 and rounded to two decimals; for example, 1234.0
            // gives "1.23", which then fills the text_distance pattern.
            String dd = String.format("%.2f",dis/1000);
            tvDistance.setText(String.format(mContext.getResources().getString(R.string.text_distance),dd));
            String url = data.getMenUrl();
            ImgGlideUtil.imgLoadeError(mContext,url,ivImage,R.drawable.bg_placeholder_error);
            if (clickListener !=null){
                // The lambda captures this bind's bean, so a tap reports the shop most recently
                // bound to this holder.
                root.setOnClickListener(v -> onItemClick(data,v));
            }
        }

        private void onItemClick(ShopRecomeBean.ListBean data, View v) {
            clickListener.onShopClick(data);
        }
    }
}
