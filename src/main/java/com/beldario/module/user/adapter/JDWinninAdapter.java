/*
 * Shows account entries in a RecyclerView, using one row layout for every item; a single type
 * applies to the whole list and decides how each row is filled. setData swaps in the list and the
 * type and then calls notifyDataSetChanged. onCreateViewHolder inflates a row, and InForHolder
 * binds its views through ButterKnife. bindData then casts each item to the bean class that
 * matches the type. Type 0 rows show the amount with a plus sign and no state, while all other
 * types show a minus sign and a state label.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import java.util.List;

public class JDWinninAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                {
    /**
     * Held by reference as given; while it is null the list has zero rows and nothing is bound.
     */
    private List<? extends MultiItemEntity> mData;
    private LayoutInflater mInflater;
    OnWinninItemListener listener;
    private String cityName;
    /**
     * Set by the constructor and replaced by setData; it chooses both the bean class that items
     * are cast to and how each row is rendered.
     */
    private int mType;

    public JDWinninAdapter(@Nullable OnWinninItemListener listener,int type, Context context) {
        mInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.mType = type;
    }
    public void setData(List<? extends MultiItemEntity> list,int type) {
        Logger.i("setData.type = " + type);
        mData = list;
        this.mType = type;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports the list-wide type, so all rows share one view type.
        return mType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, so the type changes only what bindData writes
        // into the row.
        if (mType == 0) {
            return new InForHolder(mInflater.inflate(R.layout.item_jd_winning_list, parent, false));
        } else {
            return new InForHolder(mInflater.inflate(R.layout.item_jd_winning_list, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // bindData casts each item, so the list must hold DetailsBean items when mType is 0
            // and OrdersBean items otherwise; any other item type throws ClassCastException.
            if (mData != null) {
                ((InForHolder) holder).bindData(mData.get(position), position);
            }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    class InForHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_jd_name)
        TextView tvName;
        @BindView(R2.id.tv_jd_state)
        TextView tvState;
        @BindView(R2.id.tv_jd_tiem)
        TextView tvJDTtiem;
        @BindView(R2.id.tv_jd_smg)
        TextView tvJDSsmg;
        @BindView(R2.id.tv_jdnum)
        TextView tvJdnum;

        InForHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(MultiItemEntity item, int position) {

            if (item != null) {
          // Type 0 rows hide the state view and prefix the balance with a plus, e.g. balance "5"
          // is shown as +5元.
          if(mType==0){
              UserAccoutDetailsBean.DetailsBean bean = (UserAccoutDetailsBean.DetailsBean)item;
              tvState.setVisibility(View.GONE);
              tvName.setText(bean.getGameName());
              tvJDTtiem.setText(String.format("(%s)", cityName));
              tvJdnum.setText(String.format("+%s元", bean.getBalance()));
              tvJDTtiem.setText(String.format("%s", bean.getCreateTime()));
          }else {
              UserAccoutDetailsBean.OrdersBean bean = (UserAccoutDetailsBean.OrdersBean)item;
              String stateText = "";
              // State codes 0 to 3 each map to a fixed label; any other code leaves the label
              // empty, and the view is still made visible.
              if(bean.getState()==0){
                  stateText = "等待处理";
              }

              if(bean.getState()==1){
                  stateText = "成功";
              }

              if(bean.getState()==2){
                  stateText = "异常";
              }
              if(bean.getState()==3){
                  stateText = "被代发";
              }

              tvState.setText(stateText);
              // Visibility is restored here because a recycled holder may still carry GONE from an
              // earlier type 0 bind.
              tvState.setVisibility(View.VISIBLE);
              tvName.setText(bean.getGameName());
              tvJDTtiem.setText(String.format("(%s)", cityName));
              // Order amounts carry a leading minus, e.g. balance "12" is shown as -12元.
              tvJdnum.setText(String.format("-%s元", bean.getBalance()));
              tvJDTtiem.setText(String.format("%s", bean.getCreateTime()));
          }
              OnWinninItemListener itemListener = listener;


            }
        }
    }


    /**
     * Callback that a host may pass to the constructor; the constructor also accepts null.
     */
    public interface OnWinninItemListener{
        void onAdapterAction();
    }
}
