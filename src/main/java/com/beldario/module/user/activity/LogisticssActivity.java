/*
 * Logistics screen with a vertical RecyclerView that uses a LogisticssAdapter and draws each row
 * through TimeLineItemDecoration, under a toolbar with back and settings. It loads no data, uses a
 * StubPresenter, and its loading callbacks do nothing.
 */
package com.beldario.module.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.LogisticssAdapter;
import com.beldario.module.user.adapter.TimeLineItemDecoration;
import com.beldario.module.user.bean.LogisticsssBean;
import com.beldario.module.user.presenter.StubPresenter;
import com.beldario.module.user.view.NoOpView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/LogisticssActivity")
public class LogisticssActivity extends BaseMVPActivity implements NoOpView {
    @BindView(R2.id.recycler_logistics)
    RecyclerView mRecycler;
    List<LogisticsssBean.RoutesBean> routes = new ArrayList<>();
    @Override
    protected IPresenter createPresenter() {
        return this.createLogisticsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logisticss;
    }

    @Override
    protected void initView() {
        // Items stack vertically, which matches a timeline drawn by the decoration added next.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new TimeLineItemDecoration());
        // With a fixed size, RecyclerView can skip measuring itself again when the adapter
        // contents change. Turning off nested scrolling leaves scrolling to any enclosing scroll
        // container.
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        LogisticssAdapter logisticssAdapter = new LogisticssAdapter();
        mRecycler.setAdapter(logisticssAdapter);
        LogisticsssBean.RoutesBean routesBean = new LogisticsssBean.RoutesBean();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setBackText("查看物流")
                .setToolbarLitener(this)
                .setHasBack(true)
                .setHasSetting(true)
                .build();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Factory behind createPresenter.
     */
    protected StubPresenter createLogisticsPresenter() {
        return new StubPresenter();
    }
}
