/*
 * Lists the items of a HomePolyBean handed over through the router in a vertical RecyclerView, and
 * opens the matching screen when an item is tapped. Nothing is loaded over the network, so the
 * presenter is an EmptyPresenter. initView reads homePolyBean, which has to be injected already;
 * if it is null or has no items, the adapter gets no data and the list stays empty.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.module.main.adapter.MoreAdapter;
import com.beldario.module.main.adapter.listener.AppItemClickListener;
import com.beldario.module.main.bean.HomePolyBean;
import com.beldario.module.main.contract.PlaceholderView;
import com.beldario.module.main.presenter.EmptyPresenter;

/**
 * 首页内容  更多展示页面
 */
@Route(path = "/main/MoreActivity")
public class MoreActivity extends BaseMVPActivity implements AppItemClickListener, PlaceholderView {
    /**
     * Filled from the intent extra "key" by the router injector; may be null when the extra is
     * missing.
     */
    @Autowired(name = "key")
    HomePolyBean homePolyBean;

    @BindView(2131493534)
    RecyclerView moreRecyclerView;

    @Override
    protected IPresenter createPresenter() {
        // Delegates to createMorePresenter, which is protected, so a subclass can return another
        // presenter.
        return createMorePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MoreAdapter adapter = new MoreAdapter(this);
        adapter.setOnClickListener(this);
        moreRecyclerView.setAdapter(adapter);
        // The bean and its item list are each checked, because either can be null; only a non-null
        // list reaches the adapter.
        if (homePolyBean != null && homePolyBean.getItems() != null) {
            adapter.setData(homePolyBean.getItems());
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText("更多")
                .setToolbarLitener(this)
                .build();
    }

    protected EmptyPresenter createMorePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onAppItemClick(APPItemBean bean) {
        // The target screen is chosen by JumpIdActUitil from the tapped bean; this screen adds no
        // checks or click limit of its own.
        JumpIdActUitil.startActId(this, bean, -2);
    }
}
