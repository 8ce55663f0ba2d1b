/*
 * Shows search results grouped by module: each row is a section with a title, an optional "more"
 * link and its own nested vertical list run by SearchContentItemAdapter. setData replaces the rows
 * and redraws, and setClick's listener is handed to every nested adapter and to the "more" link,
 * so it should be set before rows are bound. The view type is the bean's module type, though every
 * type inflates the same layout.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.information.callback.SearchResultListener;
import com.beldario.module.information.mvp.bean.SearchContentBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so the count and view-type methods work before setData is called.
     */
    private List<SearchContentBean.SearchContentListBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    Context mContext;
    SearchResultListener clickListener;

    public SearchContentAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(List<SearchContentBean.SearchContentListBean> data) {
        // Keeps the caller's list itself rather than a copy, so later edits to it appear only
        // after another notify call.
        mData = data;
        notifyDataSetChanged();
    }

    public void setClick(SearchResultListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type only separates recycling pools, because onCreateViewHolder ignores
        // viewType and always builds the same holder.
        return mData.get(position).getModuleType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InForHolder(mInflater.inflate(com.beldario.module.information.R.layout.item_seachcontent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns InForHolder.
        InForHolder h = (InForHolder) holder;
        h.bindData(mData.get(position),position);

    }

    @Override
    public int getItemCount() {
        // A null list, as passed to setData, counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    class InForHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_seach_more)
        TextView tseachMore;
        @BindView(R.id.tv_seach_title)
        TextView seachTitle;
        @BindView(R.id.contentitemRecycleview)
        RecyclerView contentitemRecycleview;

        InForHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(SearchContentBean.SearchContentListBean bean, int position) {
            // Only a haveMore of 1 shows the link; every other value hides it, so a reused row
            // never keeps the previous row's visibility.
            if(bean.getHaveMore()==1){
                tseachMore.setVisibility(View.VISIBLE);
            }else{
                tseachMore.setVisibility(View.GONE);
            }
            //1，2，3，4，5  应用、活动，资讯、视频、直播
            if (bean.getModuleType()==1){
                seachTitle.setText("应用");
            }else if(bean.getModuleType()==2){
                seachTitle.setText("活动");
            }else if(bean.getModuleType()==3){
                seachTitle.setText("资讯");
            }else if(bean.getModuleType()==4){
                seachTitle.setText("视频");
            }else if(bean.getModuleType()==5){
                seachTitle.setText("直播");
            }else if(bean.getModuleType()==6){
                seachTitle.setText("新手专区");
            }else if(bean.getModuleType()==7){
                seachTitle.setText("站点");
            }else if(bean.getModuleType()==8){
                seachTitle.setText("开奖");
            }

            // A fresh layout manager and nested adapter are built on each bind, so no nested list
            // state carries over between recycled rows.
            contentitemRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            SearchContentItemAdapter adapter = new SearchContentItemAdapter(mContext);
            adapter.setClick(clickListener);
            // The row's position is passed on as the nested adapter's channel id.
            adapter.setChannelId(position);
            contentitemRecycleview.setAdapter(adapter);
            adapter.setDataAndType(mData.get(position).getArr(),bean.getModuleType());

            tseachMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position, the bound bean and an empty string to the listener
                    // set through setClick.
                    clickListener.onSearchItemSelected(position,bean,"");
                }
            });

        }
    }
}
