/*
 * Shows a home-screen row that lays out a list of app items as a five-column vertical grid, or an
 * empty placeholder when there are none. The constructor looks up the views, builds a
 * HomeTagGridAdapter and gives it the same AppItemActionListener that receives reload taps, so
 * grid item clicks and empty-view taps both reach one callback. bindData then decides on each bind
 * which of the grid and the empty view is visible.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.module.main.adapter.HomeTagGridAdapter;
import com.beldario.module.main.adapter.listener.AppItemActionListener;

import java.util.List;

public class HomeTypeThreeHolder extends RecyclerView.ViewHolder {
    HomeTagGridAdapter tagAdapter;
    RecyclerView gridView;     //gridview
    LinearLayout emptyView;

    LinearLayout juheView;

    Context context;

    AppItemActionListener callback;

    public HomeTypeThreeHolder(@NonNull View itemView, AppItemActionListener callback, Context mContext) {
        super(itemView);

        this.callback = callback;
        this.context = mContext;

        gridView = itemView.findViewById(R.id.home_gridView);
        emptyView = itemView.findViewById(R.id.no_data_tag);
        juheView = itemView.findViewById(R.id.home_juhe);
        tagAdapter = new HomeTagGridAdapter(mContext);
        //网格状Tag
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        gridView.setLayoutManager(manager);
        gridView.setAdapter(tagAdapter);
        // Item taps inside the grid are reported through the same listener this holder was built
        // with.
        tagAdapter.setClickListener(callback);
        // A tap on the empty view calls callback.onReloadPoly(). The handler carries
        // @ClickLimit(1000).
        emptyView.setOnClickListener(new View.OnClickListener() {
            @ClickLimit(1000)
            @Override
            public void onClick(View v) {
                callback.onReloadPoly();
            }
        });
    }

    public void bindData(List<APPItemBean> listapp, int color1, int color2, int color3) {
        // A null list and a zero-size list are treated alike; the adapter gets no new data in this
        // branch, so it keeps the list it last had while the grid is hidden.
        if (listapp == null || listapp.size() == 0) {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            tagAdapter.setData(listapp);
            DensitysUtil.dip2px(context, 100f);
            DensitysUtil.sp2px(context, 15f);
            // Both visibilities are set on every bind because holders are recycled: a row that
            // last showed the empty view must have it hidden again here.
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

        }
    }
}
