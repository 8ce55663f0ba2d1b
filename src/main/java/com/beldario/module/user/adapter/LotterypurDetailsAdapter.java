/*
 * Lists lottery purchase entries in a RecyclerView where one type covers the whole list. Type 0
 * rows use InForHolder over item_lotterypuchase_list, and any other type uses PacketHolder over
 * item_lotterypuchase_overdue_list. Until setData supplies the list, type and city name, the
 * adapter reports no rows. The city name is shared by every row and inserted into its city and
 * usage texts. InForHolder rows get click handlers only if a DetailsClickListener is set when they
 * are bound, and only the last such row shows its rlLotterypuNext area.
 */
package com.beldario.module.user.adapter;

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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.listener.DetailsClickListener;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

public class LotterypurDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                {
    /**
     * Held by reference; while it is null the adapter reports zero rows.
     */
    private List<? extends MultiItemEntity> mData;
    private LayoutInflater mInflater;
    DetailsClickListener listener;
    /**
     * Written only by setData and read by both holder classes, so showing a new city takes another
     * setData call, which also rebinds every row.
     */
    private String cityName;
    /**
     * Chooses both the holder class created and the bean class that items are cast to: DetailsBean
     * for 0, OrdersBean otherwise.
     */
    private int mType;

    public LotterypurDetailsAdapter( Context context) {
        mInflater = LayoutInflater.from(context);
    }
    public void setData(List<? extends MultiItemEntity> list,int type,String cityname) {
        Logger.i("setData.type = " + type);
        mData = list;
        this.mType = type;
        this.cityName = cityname;
        notifyDataSetChanged();
    }
    /**
     * bindData checks the listener at bind time, so rows already bound before this call keep no
     * handlers until they are bound again.
     */
    public void setListener(DetailsClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports the list-wide type, so all rows share one view type.
        return mType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mType == 0) {
            return new InForHolder(mInflater.inflate(R.layout.item_lotterypuchase_list, parent, false));
        } else {
            return new PacketHolder(mInflater.inflate(R.layout.item_lotterypuchase_overdue_list, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder cast matches because this branch tests mType exactly as onCreateViewHolder
        // and getItemViewType do.
        if (mType == 0) {
            if (mData != null) {
                ((InForHolder) holder).bindData(mData.get(position), position);
            }
        }
        else {
            if (mData != null) {
                ((PacketHolder) holder).bindData(mData.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    class InForHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_listlottery_item_top)
        RelativeLayout rlListItemTop;
        @BindView(R2.id.rl_lotterypu_next)
        RelativeLayout rlLotterypuNext;
        @BindView(R2.id.tv_mianzhiname)
        TextView tvName;
        @BindView(R2.id.tv_mianzhicity)
        TextView tvcity;
        @BindView(R2.id.tv_purdaoqi_time)
        TextView tvDaoqiTime;
        @BindView(R2.id.tv_purmoney)
        TextView tvMoney;
        @BindView(R2.id.textpurViewCity)
        TextView textViewCity;
        @BindView(R2.id.textView3)
        TextView textView3;


        InForHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // Gives the click listeners in their own files access to the adapter
        LotterypurDetailsAdapter getAdapter() {
            return LotterypurDetailsAdapter.this;
        }

        public void bindData(MultiItemEntity item, int position) {
            // Only the last position shows rlLotterypuNext, e.g. with 5 items only position 4
            // does. The else branch hides it again on recycled holders that had been the last row.
            if(position ==mData.size()-1){

                rlLotterypuNext.setVisibility(View.VISIBLE);
            }else {
                rlLotterypuNext.setVisibility(View.GONE);
            }
            if (item != null) {
                UserAccoutDetailsBean.DetailsBean bean = (UserAccoutDetailsBean.DetailsBean)item;
                // InForHolderNextClick gets this holder, and InForHolderItemClick also gets the
                // bean, so they can reach the adapter and the tapped item.
                if (listener!=null){
                    rlLotterypuNext.setOnClickListener(new InForHolderNextClick(this));
                    rlListItemTop.setOnClickListener(new InForHolderItemClick(this, bean));
                }
                // The amount gets 元 appended and the create time gets 到期, e.g. balance "20" is
                // shown as 20元.
                tvMoney.setText(String.format("%s元", bean.getBalance()));
                tvDaoqiTime.setText(String.format("%s到期", bean.getCreateTime()));
                textViewCity.setText(String.format("仅限%s投注站使用使用", cityName));
                tvName.setText(bean.getGameName());
                tvcity.setText(String.format("(%s)", cityName));
            }
        }
    }

    class PacketHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_purmoney)
        TextView redMoney;
        @BindView(R2.id.tv_pzmianzhiname)
        TextView tvName;
        @BindView(R2.id.tv_pzmianzhicity)
        TextView tvPzmianzhiname;
        @BindView(R2.id.tv_pzpurdaoqi_time)
        TextView tvTime;
        @BindView(R2.id.textpurViewCity)
        TextView textpurViewCity;
        @BindView(R2.id.im_lotterypu_staone)
        ImageView imLotterypuSta;

        /**
         * Loaded along with the views when the holder is bound; state 2 orders show draDefault and
         * state 1 orders show draPressed.
         */
        @BindDrawable(R2.drawable.user_lotterypu_tiemstaone)
        Drawable draDefault;
        @BindDrawable(R2.drawable.user_lotterypu_tiemstatwo)
        Drawable draPressed;

        PacketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(MultiItemEntity item) {
            if (item != null) {
                // The cast assumes that non-zero types carry OrdersBean items.
                UserAccoutDetailsBean.OrdersBean bean = (UserAccoutDetailsBean.OrdersBean)item;
                tvName.setText(bean.getGameName());
                redMoney.setText(String.format(bean.getBalance()));
                tvTime.setText(bean.getCreateTime());
                tvPzmianzhiname.setText(String.format("(%s)", cityName));
                textpurViewCity.setText(String.format("仅限%s投注站使用使用", cityName));
                // Only states 1 and 2 set a background; any other state keeps whatever background
                // the image view already had.
                if(bean.getState()==1){
                imLotterypuSta.setBackground(draPressed);
                }
                if(bean.getState()==2){
                    imLotterypuSta.setBackground(draDefault);
                }
            }
        }
    }
}
