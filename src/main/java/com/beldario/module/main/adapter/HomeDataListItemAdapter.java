/*
 * Builds the home screen as a list of mixed sections, where each HomeDataList item's numeric type
 * picks one of five layouts and holder classes. getItemViewType maps the type to a view type, and
 * onCreateViewHolder inflates the matching layout and builds the holder with the shared click
 * listener and context. onBindViewHolder then hands the holder the item's data, position, width
 * and height. The listener is given to each holder when it is created, so set it before data is
 * shown.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldario.module.main.adapter.holder.HomeTypeFiveHolder;
import com.beldario.module.main.adapter.holder.HomeTypeFourHolder;
import com.beldario.module.main.adapter.holder.HomeTypeOneHolder;
import com.beldario.module.main.adapter.holder.HomeTypeThreeHolder;
import com.beldario.module.main.adapter.holder.HomeTypeTwoHolder;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.beldario.module.main.bean.HomeDataList;

import java.util.List;

public class HomeDataListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeDataList> datas;

    /**
     * These view-type ids are compared in both getItemViewType and onCreateViewHolder. They must
     * stay distinct: if two were equal, the first matching branch would always win and the other
     * layout could not appear.
     */
    public int typeOne = 0;
    public int typeTwo = 1;
    public int typeThree = 2;
    public int typeFour = 3;
    public int typeFive = 4;
    private AppItemActionListener clickListener;
    /**
     * Only the lottery-section holder receives this manager.
     */
    FragmentManager fragmentManager;

    public HomeDataListItemAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void setClickListener(AppItemActionListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type that matches none of the five branches.
        // getItemViewType returns one of the five type fields, so that needs the public fields to
        // have changed in between.
        RecyclerView.ViewHolder viewHolder = null;
        View rootView = null;
        if (viewType == typeOne) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_banner, parent, false);
            viewHolder = new HomeTypeOneHolder(rootView, clickListener, context);

        } else if (viewType == typeTwo) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_paoma, parent, false);
            viewHolder = new HomeTypeTwoHolder(rootView, clickListener, context);

        } else if (viewType == typeThree) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_tag, parent, false);
            viewHolder = new HomeTypeThreeHolder(rootView, clickListener, context);

        } else if (viewType == typeFour) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_notices, parent, false);
            viewHolder = new HomeTypeFourHolder(rootView, clickListener, context);

        } else if (viewType == typeFive) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_lottery, null, false);
            viewHolder = new HomeTypeFiveHolder(rootView, clickListener, context, fragmentManager);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each holder class has its own bind method, bindItem or bindData, so dispatch casts to
        // the exact class. Every branch passes the same four values, read from the item at this
        // position.
        if (holder instanceof HomeTypeOneHolder) {
            ((HomeTypeOneHolder) holder).bindItem(datas.get(position).getData(), position, datas.get(position).getWidth(), datas.get(position).getHeight());
        }
        if (holder instanceof HomeTypeTwoHolder) {
            ((HomeTypeTwoHolder) holder).bindData(datas.get(position).getData(), position, datas.get(position).getWidth(), datas.get(position).getHeight());
        }
        if (holder instanceof HomeTypeThreeHolder) {
            ((HomeTypeThreeHolder) holder).bindData(datas.get(position).getData(), position, datas.get(position).getWidth(), datas.get(position).getHeight());
        }
        if (holder instanceof HomeTypeFourHolder) {
            ((HomeTypeFourHolder) holder).bindItem(datas.get(position).getData(), position, datas.get(position).getWidth(), datas.get(position).getHeight());
        }
        if (holder instanceof HomeTypeFiveHolder) {
            ((HomeTypeFiveHolder) holder).bindItem(datas.get(position).getData(), position, datas.get(position).getWidth(), datas.get(position).getHeight());
        }


    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * This keeps the caller's list itself rather than a copy. The caller must call setData or a
     * notify method again after changing that list.
     */
    public void setData(List<HomeDataList> data) {
        datas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        int type = 0;
        final HomeDataList appTypeBean = datas.get(position);
        // For example, type 3 gives typeFour and the notices layout. Any value outside 0 to 3,
        // such as 7 or -1, falls to the last branch and is shown as the lottery section.
        if (appTypeBean.getType() == 0) {
            //首页轮播图
            type = typeOne;
        } else if (appTypeBean.getType() == 1) {
            //首页公告
            type = typeTwo;
        } else if (appTypeBean.getType() == 2) {
            //首页APP
            type = typeThree;
        } else if (appTypeBean.getType() == 3) {
            //首页新闻公告
            type = typeFour;
        } else {
            //首页彩票类型
            type = typeFive;
        }
        return type;
    }
}
