/*
 * Shows a paged list of novice-area items in a pull-to-refresh RecyclerView, loading pages through
 * NovicePresenter with the stored city id and token. A pull-down resets page to 1 and sets
 * refreshing; a pull-up increases page and sets loadingMore. The presenter answers through
 * showNoviceItems or showNoviceError, and both end in finishRefresh, which stops the matching
 * indicator and clears its flag. mData collects the items of every loaded page and is passed whole
 * to NoviceAdapter. Tapping an item opens a web article; the detail action opens a video page.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.module.main.adapter.NoviceAdapter;
import com.beldario.module.main.bean.NoviceBean;
import com.beldario.module.main.contract.NoviceContract;
import com.beldario.module.main.listener.NoviceItemListener;
import com.beldario.module.main.presenter.NovicePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手专区
 */
@Route(path = "/main/NoviceActivity")
public class NoviceActivity extends BaseMVPActivity implements NoviceContract.NoviceView, NoviceItemListener {

    @BindView(2131493571)
    RecyclerView noviceRecycler;
    @BindView(2131493572)
    SmartRefreshLayout noviceRefresh;

    /**
     * Assigned only in createNovicePresenter and null until that runs; every load call in this
     * class uses it directly.
     */
    private NovicePresenter novicePresenter;

    /**
     * One-based page number sent to the presenter: reset to 1 on refresh, increased by one on each
     * load-more.
     */
    private int page = 1;

    private NoviceAdapter noviceAdapter;
    /**
     * Holds the items of all loaded pages. initView replaces it with a new list, and it is cleared
     * when a refresh result arrives.
     */
    private List<NoviceBean.ItemsBean> mData = new ArrayList<>();

    private String cityId;

    /**
     * These flags record which gesture started the pending request. finishRefresh uses them to
     * stop only that indicator, and showNoviceItems uses refreshing to decide whether to drop the
     * old items.
     */
    boolean refreshing = false;
    boolean loadingMore = false;
    /**
     * Empty until initView reads the stored token. The first load and the retry run only when it
     * is non-empty.
     */
    private String token = "";

    @Override
    protected IPresenter createPresenter() {
        return createNovicePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_novice;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken();

        cityId = SharedPreferencesUtil.getCityID();
        noviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        noviceAdapter = new NoviceAdapter(this);
        noviceAdapter.setOnClickListener(this);
        noviceRecycler.setAdapter(noviceAdapter);
        mData = new ArrayList<>();

        noviceRefresh.setEnableRefresh(true);
        noviceRefresh.setEnableLoadMore(true);
        noviceRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // For example, after pages 1 to 3 have loaded, page is 3; a pull-down sets it back
                // to 1 so the reply replaces the list.
                page = 1;
                refreshing = true;
                novicePresenter.loadNovice(page, cityId, token);

            }
        });
        noviceRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Starting from page 1, a load-more asks for page 2. page moves forward before the
                // reply arrives.
                page = page + 1;
                loadingMore = true;
                novicePresenter.loadNovice(page, cityId, token);
            }
        });
        // Without a token no first load is made, but the pull gestures above still call the
        // presenter.
        if (!TextUtils.isEmpty(token)) {
            novicePresenter.loadNovice(page, cityId, token);
        }

    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected NovicePresenter createNovicePresenter() {
        novicePresenter = new NovicePresenter();
        return novicePresenter;
    }

    @Override
    @ClickLimit
    public void onNoviceItemClick(NoviceBean.ItemsBean bean) {
        // The tap goes on only when ViewClickUitil.isFastClick() returns true; otherwise it is
        // ignored.
        if (!ViewClickUitil.isFastClick()) {
            return;
        }
        // For example, id 42 with token "abc" opens NOVICE_ARTICLE_URL + "42&token=abc&type=1".
        // The fifth argument is the same base URL without the token and type.
        StartActUtils.startActWebViewArticle(ApiUrls.NOVICE_ARTICLE_URL + bean.getId() + "&token=" +
                        token+"&type=1",
                bean.getTitle(),
                bean.getImageUrl(),
                "" + bean.getId(),
                ApiUrls.NOVICE_ARTICLE_URL + bean.getId(),
                103);
    }

    @Override
    @ClickLimit
    public void onNoviceItemDetail(NoviceBean.ItemsBean bean) {
        if (!ViewClickUitil.isFastClick()) {
            return;
        }
        // Opens the video detail page for the item's id, with fixed values for the other
        // arguments.
        StartActUtils.startActVideoDetails(this, bean.getId(), "", 1, 0);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasTitle(true)
                .setHasBack(true)
                .setBackText("新手专区")
                .setToolbarLitener(this)
                .build();
    }

    @Override
    public void showNoviceItems(List<NoviceBean.ItemsBean> data) {
        // Old items are dropped only when this result answers a pull-down; load-more results are
        // added after them.
        if (refreshing) {
            if (mData != null && mData.size() != 0) {
                mData.clear();
            }
        }

        // A null or empty page adds nothing and leaves the adapter as it was.
        if (data == null || data.size() == 0) {
            ;
        } else {
            mData.addAll(data);
            noviceAdapter.setData(mData);
        }

        // The empty state shows only when nothing has been gathered at all, so an empty later page
        // keeps the current list on screen.
        if (mData == null || mData.size() == 0) {
            showEmpty();
        }
        // Runs for every result, so the indicator started by the gesture always stops.
        finishRefresh();
    }

    private void finishRefresh() {
        // The null check covers calls that arrive after the views were unbound.
        if (noviceRefresh != null) {
            if (loadingMore) {
                loadingMore = false;
                noviceRefresh.finishLoadMore();
            }
            if (refreshing) {
                refreshing = false;
                noviceRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void showNoviceError(String error) {
        finishRefresh();
        showEmpty();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // The retry asks again for the current page with the current token, and again only when a
        // token exists.
        if (!TextUtils.isEmpty(token)) {
            novicePresenter.loadNovice(page, cityId, token);
        }
    }
}
