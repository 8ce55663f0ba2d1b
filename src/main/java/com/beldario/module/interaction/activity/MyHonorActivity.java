/*
 * Screen showing the user's honor summary and a paged list of honor records. initView disables
 * pull-to-refresh, enables load-more, gives the adapter the shared mData list and requests the
 * summary for page 1. showMyHonorSummary sets the header and either fills mData or shows the empty
 * view. Load-more requests the current page, and showMyRecords appends the records it receives.
 * page moves forward only when a page's data arrives, and hideLoading ends both refresh
 * animations.
 */
package com.beldario.module.interaction.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.R2;
import com.beldario.module.interaction.adapter.MyHonorAdapter;
import com.beldario.module.interaction.bean.MyHonorSSQBean;
import com.beldario.module.interaction.presenter.MyHonorPresenter;
import com.beldario.module.interaction.view.MyHonorSSQContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的荣誉
 */
@Route(path = "/interaction/activity/MyHonorActivity")
public class MyHonorActivity extends BaseMVPActivity implements MyHonorSSQContract.MyHonorSSQView {

    @BindView(R2.id.my_honor_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.my_honor_recycler)
    RecyclerView recycler;
    @BindView(R2.id.root_empty)
    LinearLayout rootEmpty;
    @BindView(R2.id.tv_empty_msg)
    TextView tvEmptyMsg;
    /**
     * Resolved from the string resource at bind time and used as the toolbar back text.
     */
    @BindString(R2.string.text_mine_title )
    String title;

    /**
     * The same instance is handed to the adapter. It is cleared only when a summary with data
     * arrives and is appended to by showMyRecords.
     */
    private List<MyHonorSSQBean.DataBeanX.DataBean> mData;
    private MyHonorAdapter honorAdapter;

    /**
     * The next page to request. Example: the summary fills page 1 and moves this to 2; load-more
     * then asks for page 2, and showMyRecords moves it to 3.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_honor;
    }

    @Override
    public IPresenter createPresenter() {
        return createMyHonorPresenter();
    }

    public MyHonorPresenter createMyHonorPresenter() {
        return new MyHonorPresenter();
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        mData = new ArrayList<>();
        // A refresh resets to page 1 and calls loadHonorRecords, while load-more calls
        // loadHonorList.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> loadNextPage(refreshLayout));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        honorAdapter = new MyHonorAdapter(this, mData);
        recycler.setAdapter(honorAdapter);

        ((MyHonorPresenter) presenter).loadHonorSummary(1);
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        ((MyHonorPresenter) presenter).loadHonorRecords(page);
    }

    /**
     * page does not change here; it advances only in showMyRecords, so a load that returns nothing
     * asks for the same page next time.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        ((MyHonorPresenter) presenter).loadHonorList(page);
    }

    @Override
    public void showMyHonorSummary(MyHonorSSQBean.DataBeanX summary) {
        String totalHonor = summary.getHistoryHonor();
        String totalCount = summary.getHistoryHit();
        List<MyHonorSSQBean.DataBeanX.DataBean> extraList = summary.getData();
        honorAdapter.setHeadInfo(totalHonor, totalCount);
        // Null or empty data shows the empty view and turns off load-more; the header has already
        // been set above in either case.
        if (extraList == null || extraList.isEmpty()) {
            rootEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            rootEmpty.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
            page++;
            mData.clear();
            mData.addAll(extraList);
            honorAdapter.setData(mData);
        }
    }

    /**
     * Appends to the existing rows. An empty list still advances page and leaves load-more
     * enabled.
     */
    @Override
    public void showMyRecords(List<MyHonorSSQBean.DataBeanX.DataBean> records) {
        page++;
        mData.addAll(records);
        honorAdapter.setData(mData);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(title)
                .setToolbarLitener(this)
                .build();
    }

    /**
     * Errors are not shown to the user; the list and the empty view keep their current state.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // refreshLayout is null once the binding has been unbound, so this guard lets hideLoading
        // run after that.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
