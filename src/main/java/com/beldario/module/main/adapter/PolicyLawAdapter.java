/*
 * Shows one banner row followed by the list rows of a single PolicyLawBean. Position 0 is always
 * the banner, and each later position p shows the item at index p−1. onCreateViewHolder hands the
 * current listener to each new holder. onBindViewHolder gives the banner holder the bean's banner
 * data, and gives each list holder the full item list, its own item and that item's index.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldario.module.main.adapter.holder.PolicyLawBannerHolder;
import com.beldario.module.main.adapter.holder.PolicyLawListHolder;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.listener.PolicyLawListener;

public class PolicyLawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One bean holds both the banner and the items. A null bean means no rows at all, not even the
     * banner.
     */
    private PolicyLawBean data;
    private PolicyLawListener listener;

    public void setOnClickListener(PolicyLawListener listener){
        this.listener = listener;
    }

    public PolicyLawAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(PolicyLawBean data){
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns 0 or 1, so the null default is never returned.
        if (viewType == 0){//banner
            View view = mInflater.inflate(R.layout.item_policylaw_banner, parent, false);
            holder = new PolicyLawBannerHolder(view, listener);
        }else if (viewType == 1){
            View view = mInflater.inflate(R.layout.item_policylaw_list, parent, false);
            holder = new PolicyLawListHolder(view, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // List rows subtract one from the position to skip the banner. For example, position 3
        // binds items.get(2) with index 2.
        if (holder instanceof PolicyLawBannerHolder){//banner
            ((PolicyLawBannerHolder) holder).setData(data.getBanner());
        }else if (holder instanceof PolicyLawListHolder){
            ((PolicyLawListHolder) holder).bindData(data.getItems(), data.getItems().get(position-1), position-1);

        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the banner. Three items give a count of 4, and an empty item list still
        // shows the banner alone. A non-null bean must have a non-null item list.
        return data == null? 0 : data.getItems().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the position, so the bean's contents never change which
        // layout a row uses.
        if (position == 0){
            return 0;
        }else {
            return 1;
        }
    }
}
