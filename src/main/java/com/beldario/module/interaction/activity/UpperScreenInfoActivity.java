/*
 * Shows a paged list of records from UpperListPresenter, with pull-to-refresh and load-more. start
 * is the page counter: refresh and reload reset it to 1, and it advances only when a load-more
 * page is appended. mData is the single list that each callback either replaces or extends before
 * handing it to the adapter. Refresh and load-more callbacks also stop the matching
 * SmartRefreshLayout animation.
 */
package com.beldario.module.interaction.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.presenter.UpperListPresenter;
import com.beldario.module.interaction.adapter.UpperScreenInfoAdapter;
import com.beldario.module.interaction.bean.UpperListBean;
import com.beldario.module.interaction.view.UpperListContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/interaction/activity/UpperScreenInfoActivity")
public class UpperScreenInfoActivity extends BaseMVPActivity implements UpperListContract.UpperListView{


    @BindView(2131493545)
    RecyclerView recycler;
    @BindView(2131493546)
    SmartRefreshLayout refreshLayout;
    @BindString(2132082934)
    String textUpperInfo;

    private UpperScreenInfoAdapter infoAdapter;
    /**
     * Page number of the last page shown; it begins at 1.
     */
    private int start = 1;
    /**
     * Page asked for by the latest load-more. It is derived from start but does not change start
     * itself.
     */
    private int mStart;
    private List<UpperListBean.DataBean> mData;

    @Override
    public IPresenter createPresenter() {
        return createInfoPresenter();
    }

    /**
     * The retry action resets paging and requests page 1 again.
     */
    @Override
    public void loadingClick() {
        start = 1;
        ((UpperListPresenter) presenter).loadUpperList(start);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upper_screen_info;
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        infoAdapter = new UpperScreenInfoAdapter(this);
        recycler.setAdapter(infoAdapter);
        // A pull-to-refresh resets paging to page 1 before requesting.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refresh -> {
            start = 1;
            ((UpperListPresenter) presenter).loadUpperDetails(start);
        });

        // Asks for the page after start. For example, with start at 1 it requests 2, and
        // showUpperList then raises start to 2. If the load fails, start stays unchanged, so the
        // next attempt asks for the same page.
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refresh -> {
            mStart = start+1;
            ((UpperListPresenter) presenter).loadUpperSummary(mStart);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ((UpperListPresenter) presenter).loadUpperList(start);
    }

    public UpperListPresenter createInfoPresenter() {
        return new UpperListPresenter();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).
                setBackText(textUpperInfo).
                setToolbarLitener(this).build();
    }

    /**
     * Replaces the list rather than appending, and sets start back to 1.
     */
    @Override
    public void showMoreUpper(List<UpperListBean.DataBean> upperList) {
        start = 1;
        mData.clear();
        mData.addAll(upperList);
        infoAdapter.setData(mData);
    }

    /**
     * Stops the refresh animation and switches to the empty view.
     */
    @Override
    public void finishRefresh() {
        finishRefreshing();
        showEmpty();
    }

    @Override
    public void showRefreshError(String errMsg) {
        showEmpty();
    }

    /**
     * A successful refresh replaces all rows and returns paging to page 1.
     */
    @Override
    public void showRefreshedUpper(List<UpperListBean.DataBean> upperList) {
        finishRefreshing();
        start = 1;
        mData.clear();
        mData.addAll(upperList);
        infoAdapter.setData(mData);
    }

    @Override
    public void showLoadError(String errMsg) {
        finishRefreshing();
        showEmpty();
    }

    /**
     * A load-more page is appended to the rows already shown, and the page counter advances by
     * one.
     */
    @Override
    public void showUpperList(List<UpperListBean.DataBean> list) {
        finishLoadingMore();
        start++;
        mData.addAll(list);
        infoAdapter.setData(mData);
    }

    @Override
    public void showSubmitError(String msg) {
        finishLoadingMore();
    }

    /**
     * refreshLayout is null after the binding's unbind(), so a late presenter callback does
     * nothing instead of failing.
     */
    private void finishRefreshing() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    private void finishLoadingMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }
}
