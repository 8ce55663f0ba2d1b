/*
 * Shows a pull-to-refresh list of selectable activities for the stored city and sends a tapped
 * item either to a scanner screen or to a web page. initView reads the saved token and city id
 * once, sets up the list and the refresh layout, and starts the first load through the presenter.
 * A pull refresh and a retry tap send the same request. Results come back through
 * showActionSelection or showActionError. The refreshing flag links a pull gesture to its result,
 * so only a pull replaces the old items and ends the refresh animation.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.module.main.adapter.ActionAdapter;
import com.beldario.module.main.bean.ActionSelectionBean;
import com.beldario.module.main.contract.ActionSelectionContract;
import com.beldario.module.main.listener.ActionSelectListener;
import com.beldario.module.main.presenter.ActionSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/ActionSelectionActivity")
public class ActionSelectionActivity extends BaseMVPActivity
        implements ActionSelectionContract.ActionSelectionView, ActionSelectListener {

    @BindView(2131493571)
    RecyclerView noviceRecycler;
    @BindView(2131493572)
    SmartRefreshLayout noviceRefresh;

    /**
     * Set only by newPresenter, so createPresenter must have run before initView or any refresh
     * uses it.
     */
    private ActionSelectionPresenter presenter;
    /**
     * Backing list handed to the adapter; results append to it, and it is emptied only on a pull
     * refresh or an error.
     */
    private List<ActionSelectionBean.ItemsBean> mData;
    private ActionAdapter actionAdapter;

    /**
     * Read once in initView; while it is empty, no request is sent, on the first load, on refresh
     * or on retry.
     */
    private String token = "";
    private String cityId;
    /**
     * True from the start of a pull gesture until stopRefreshing; it decides whether a result
     * replaces mData or extends it.
     */
    boolean refreshing = false;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_actionselection;
    }

    protected ActionSelectionPresenter newPresenter() {
        presenter = new ActionSelectionPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        // Each row is the screen width less 40dp, and its height is 30% of that width, in integer
        // pixels: on a 1080px-wide screen at density 3, the row is 1080 - 120 = 960 wide and 960 *
        // 3 / 10 = 288 tall.
        int margin = DensitysUtil.dip2px(this, 40);
        int itemWidth = DensitysUtil.getScreenWidth(this) - margin;
        int itemHeight = itemWidth * 3/10;
        token = SharedPreferencesUtil.getToken();
        cityId = SharedPreferencesUtil.getCityID();
        mData = new ArrayList<>();
        noviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter = new ActionAdapter(this);
        noviceRecycler.setAdapter(actionAdapter);
        actionAdapter.setOnClickListener(this);
        actionAdapter.setSize(itemWidth,itemHeight);
        noviceRefresh.setEnableRefresh(true);
        noviceRefresh.setEnableLoadMore(false);
        noviceRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                if (!TextUtils.isEmpty(token)) {
                    presenter.loadActionSelection(token, cityId);
                } else {
                    // Without a token there is nothing to load, so the pull animation is ended at
                    // once instead of being left spinning.
                    stopRefreshing();
                }

            }
        });

        if (!TextUtils.isEmpty(token)) {
            presenter.loadActionSelection(token, cityId);
        }


    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText("选择活动")
                .setToolbarLitener(this)
                .build();
    }

    @ClickLimit
    @Override
    public void onActionItemSelected(int position, ActionSelectionBean.ItemsBean bean) {
        // Types 1 to 3 open the scanner with the type as a string and the item's scan URL; type 4
        // opens its web URL with the token added; a null bean or any other type does nothing.
        if (bean != null&& bean.getType()==1) {
            StartActUtils.startZxingActivity("1", "扫一扫","",bean.getScanUrl());

        } else if (bean != null&& bean.getType()==2) {
            StartActUtils.startZxingActivity("2", "扫一扫","",bean.getScanUrl());
        } else if (bean != null&& bean.getType()==3) {
            StartActUtils.startZxingActivity("3", "扫一扫","",bean.getScanUrl());
        }else if (bean != null&& bean.getType()==4){
            StartActUtils.startActWebView(Utils.getAddTokenUrl(bean.getUrl(),token), bean.getName());
        }

    }

    @Override
    public void showActionSelection(String code, ActionSelectionBean bean) {
        // Only a pull refresh discards the old items; the first load and a retry append to
        // whatever is already held.
        if (refreshing && mData != null && mData.size() != 0) {
            mData.clear();
        }
        // A null, item-less or empty response shows the empty state and adds nothing to mData.
        if (bean == null || bean.getItems() == null || bean.getItems().size() == 0) {
            showEmpty();
        } else {
            mData.addAll(bean.getItems());
            actionAdapter.setData(mData);

        }
        stopRefreshing();
    }

    @Override
    public void showActionError(String message) {
        if (mData != null) {
            mData.clear();
        }
        showEmpty();
        stopRefreshing();
    }

    /**
     * Ends the animation only for a pull still marked as running, and clears the flag so a later
     * result does not finish it again.
     */
    private void stopRefreshing() {
        if (noviceRefresh != null && refreshing) {
            refreshing = false;
            noviceRefresh.finishRefresh();
        }
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // 请求服务器重新进行加载。
        if (!TextUtils.isEmpty(token)) {
            presenter.loadActionSelection(token, cityId);
        }
    }

}
