/*
 * Shows a two-column staggered grid of FuCaiVideoBean items for the config id passed in and the
 * stored city, loaded in pages through FuCaiVideoPresenter. The first page is requested by
 * loadData, pull-to-refresh and loadingClick, and extra pages by load-more. The presenter answers
 * through the FuCaiVideoView callbacks, which end the refresh or load-more indicator, update mData
 * and hand it to the adapter. The page counter is shared by all these paths: it advances on each
 * successful response and goes back to 1 before each first-page request. The fragment is
 * registered with EventBus from its first resume until it is destroyed.
 */
package com.beldario.module.information.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.information.R;
import com.beldario.module.information.R2;
import com.beldario.module.information.mvp.adapter.FuCaiVideoAdapter;
import com.beldario.module.information.mvp.adapter.listener.FuCaiItemClickListener;
import com.beldario.module.information.mvp.bean.FuCaiVideoBean;
import com.beldario.module.information.mvp.presenter.FuCaiVideoPresenter;
import com.beldario.module.information.mvp.view.FuCaiVideoContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FuCaiVideoFragment extends BaseLazyFragment implements FuCaiItemClickListener, FuCaiVideoContract.FuCaiVideoView {
    @BindView(R2.id.fucaivideo_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.fucaivideo_recycler)
    RecyclerView recycler;

    /**
     * Holds every item shown. A first-page response replaces its contents, a load-more response
     * appends to it, and the whole list is passed to the adapter each time.
     */
    private List<FuCaiVideoBean.ItemsBean> mData=new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and only successful responses advance it: after the
     * first page it is 2, so load-more asks for 2, and after that succeeds it asks for 3.
     */
    private int page=1;
    private int pageSize=10;
    private String configId;
    private FuCaiVideoAdapter app;
    private String cityId;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initData reads this "id" argument back as configId, so the fragment should be created here
     * and not with the bare constructor.
     */
    public static FuCaiVideoFragment newInstance(String id){
        FuCaiVideoFragment fragment =new FuCaiVideoFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fucai_video;
    }

    @Override
    protected void initData() {

        // Both ids are read only once, here, and every later request reuses them.
        configId=  getArguments().getString("id");
        cityId= SharedPreferencesUtil.getCityID();

        //2列展示
        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not rebalance the columns by itself. The
        // scroll listener below does that by clearing span assignments.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recycler.setLayoutManager(manager);
        app=new FuCaiVideoAdapter(getActivity());
        app.setOnClickListener(this);
        recycler.setAdapter(app);

        refreshLayout.setOnRefreshListener((OnRefreshListener)(refreshlayout -> {
            refreshFirstPage(refreshlayout);
        }));

        // Asks for the current page, which the last successful load has already moved past the
        // rows on screen.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((FuCaiVideoPresenter) presenter).loadMoreFuCaiVideo(cityId,configId,page,"0");
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Each time the scroll state changes, the span assignments are cleared so that items
            // are assigned to the two columns again.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.invalidateSpanAssignments();
            }
        });
    }


    /**
     * 下拉刷新，重新加载第一页
     */
    private void refreshFirstPage(RefreshLayout refreshlayout){
        // Set back to 1 before the request, so the reply is handled as a fresh first page and the
        // counter then moves to 2.
        page=1;
        ((FuCaiVideoPresenter) presenter).loadFuCaiVideo(cityId,configId,page,"0");
    }

    /**
     * 数据加载成功或者失败显示
     */
    private void finishRefresh()
    {
        // Presenter callbacks can arrive after unbind has set the bound views to null, so the
        // indicator is ended only while the layout is still bound.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(){
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Uses the current counter, which stays at 1 until a first-page response arrives.
     */
    @Override
    protected void loadData() {
        ((FuCaiVideoPresenter) presenter).loadFuCaiVideo(cityId,configId,page,"0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back to the front, and EventBus throws if
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected FuCaiVideoPresenter newPresenter() {
        return new FuCaiVideoPresenter();
    }

    @Override
    public void onItemClick(int position, FuCaiVideoBean.ItemsBean detailItemsBean) {
        StartActUtils.startActVideoDetails(getActivity(),detailItemsBean.getId(),configId,2,position);
    }

    /**
     * The page counter advances even when the reply is empty. For example, a reply with 10 items
     * moves page from 1 to 2 and leaves 10 rows. A reply with no items, or with null items, clears
     * the list and shows the empty state.
     */
    @Override
    public void showFuCaiVideo(FuCaiVideoBean detailBean) {
        finishRefresh();
        page++;
        mData.clear();
        if(detailBean.getItems()!=null&&detailBean.getItems().size()>0){
            mData.addAll(detailBean.getItems());
            app.setData(mData);
        }else {
            showEmpty();
        }

    }

    @Override
    public void onFuCaiVideoError(String errMsg) {
        finishRefresh();
        showEmpty();
    }

    @Override
    public void showMoreFuCaiVideo(FuCaiVideoBean detailBean) {
        // The counter advances only here on the load-more path, so after a failed load-more the
        // next attempt asks for the same page again.
        page++;
        finishLoadMore();
        mData.addAll(detailBean.getItems());
        app.setData(mData);
    }

    @Override
    public void onMoreFuCaiVideoError(String errMsg) {
        // Leaves both the page counter and the list as they were.
        finishLoadMore();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // Retrying from the empty or loading state always starts again from the first page.
        page=1;
        ((FuCaiVideoPresenter) presenter).loadFuCaiVideo(cityId,configId,page,"0");
    }
}
