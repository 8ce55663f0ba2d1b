/*
 * Lists site entries in three presentations chosen by each entry's string type. getItemViewType
 * turns the type into a view type, and onCreateViewHolder builds the matching holder with the
 * shared click listener and context. onBindViewHolder then passes the entry and its position to
 * that holder. Unknown type strings are shown the same way as nearby entries. The listener is
 * handed to each holder when it is created, so set it before setData.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldario.module.main.adapter.holder.HomeShopFujinHolder;
import com.beldario.module.main.adapter.holder.HomeShopLuckHolder;
import com.beldario.module.main.adapter.holder.HomeShopStarHolder;
import com.beldario.module.main.adapter.listener.HomeSiteClickListener;
import com.beldario.module.main.bean.HomeSiteBean;

import java.util.List;

public class HomeShopListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeSiteBean.ListBean> datas;
    /**
     * These are the view-type ids. getItemViewType returns only these three values, and
     * onCreateViewHolder compares against them.
     */
    public int typeNearby = 0;
    public int typeStar = 1;
    public int typeLuck = 2;
    private HomeSiteClickListener clickListener;

    public HomeShopListItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(HomeSiteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View rootView = null;

        if (viewType == typeLuck) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false);
            viewHolder = new HomeShopLuckHolder(rootView, clickListener, context);
        } else if (viewType == typeNearby) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_homeshop_nearby_list, parent, false);
            viewHolder = new HomeShopFujinHolder(rootView, clickListener, context);
        } else if (viewType == typeStar) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_homeshop_nearby_list, parent, false);
            viewHolder = new HomeShopStarHolder(rootView, clickListener, context);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The entry is read once and shared by every branch below. A holder of none of the three
        // classes is left unbound.
        HomeSiteBean.ListBean bean = datas.get(position);
        if (holder instanceof HomeShopLuckHolder) {
            ((HomeShopLuckHolder) holder).bind(bean, position);
        } else if (holder instanceof HomeShopStarHolder) {
            ((HomeShopStarHolder) holder).bindItem(bean, position);

        } else if (holder instanceof HomeShopFujinHolder) {
            ((HomeShopFujinHolder) holder).bind(bean, position);
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * This keeps the caller's list itself rather than a copy.
     */
    public void setData(List<HomeSiteBean.ListBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        final HomeSiteBean.ListBean appTypeBean = datas.get(position);
        // Types are compared as strings: "2" gives typeLuck, "0" gives typeNearby and "1" gives
        // typeStar. Any other string, such as "3", also gives typeNearby.
        if (appTypeBean.getType().equals("2")) {
            //幸运点
            type = typeLuck;
        } else if (appTypeBean.getType().equals("0")) {
            type = typeNearby;
        } else if (appTypeBean.getType().equals("1")) {
            type = typeStar;
        } else {
            type = typeNearby;
        }
        return type;
    }
}
