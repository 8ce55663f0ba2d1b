/*
 * Shows a header row, a title row and then one row per MyHonorSSQBean.DataBeanX.DataBean entry.
 * Position 0 is the header (type 0), position 1 the title (type 1), and each position p from 2 up
 * binds entry p - 2. setHeadInfo stores the header's name and value and refreshes only position 0.
 * setData replaces the list and redraws every row.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldario.conmonbase.util.Logger;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.adapter.holdet.MyHonorHeadHolder;
import com.beldario.module.interaction.adapter.holdet.MyHonorListHolder;
import com.beldario.module.interaction.adapter.holdet.MyHonorTitleHolder;
import com.beldario.module.interaction.bean.MyHonorSSQBean;

import java.util.List;

public class MyHonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Header values shown by MyHonorHeadHolder; both are null until setHeadInfo is called.
     */
    private String headName;
    private String headValue;
    private List<MyHonorSSQBean.DataBeanX.DataBean> mData;
    private LayoutInflater mInflater;
    private OnClickListener clickListener;

    public MyHonorAdapter(Context context, List<MyHonorSSQBean.DataBeanX.DataBean> list) {
        mContext = context;
        mData = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

   /**
    * The list must be non-null, since its size is logged right after the redraw.
    */
   public void setData(List<MyHonorSSQBean.DataBeanX.DataBean> list) {
        mData = list;
        notifyDataSetChanged();
        Logger.i("MyHonorAdapter:"+mData.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MyHonorHeadHolder(mInflater.inflate(R.layout.item_myhonor_head, parent, false));
        } else if (viewType == 1) {
            return new MyHonorTitleHolder(mInflater.inflate(R.layout.item_myhonor_title, parent, false));
        } else if (viewType == 2) {
            // List rows also get the context, unlike the header and title holders.
            return new MyHonorListHolder(mContext,mInflater.inflate(R.layout.item_myhonor_list, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title row needs no binding. A list row at position p takes mData.get(p - 2), e.g.
        // position 2 shows the first entry.
        if (holder instanceof MyHonorHeadHolder) {
            ((MyHonorHeadHolder) holder).setHonorAndHit(headName, headValue);
        } else if (holder instanceof MyHonorListHolder) {
            ((MyHonorListHolder) holder).bindData(mData.get(position-2));
        }
    }

    @Override
    public int getItemCount() {
        // A non-null list always has the two fixed rows in front: 3 entries give 5 rows. A null
        // list gives 0 rows, hiding the header and title as well.
        return mData == null ? 0 : mData.size()+2;
    }

    /**
     * Only position 0 is refreshed, since only the header row shows these values.
     */
    public void setHeadInfo(String headName, String headValue) {
        this.headName = headName;
        this.headValue = headValue;
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }

    }

    public interface OnClickListener{

    }
}
