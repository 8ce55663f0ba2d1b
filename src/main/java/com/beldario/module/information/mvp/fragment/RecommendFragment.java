/*
 * Shows a paged, pull-to-refresh list of recommended items. Pull-to-refresh and the first load
 * call loadTest with page 1, and showTest replaces the list with the result. Load-more calls
 * loadTestAlt with the current page, and showTestRefresh appends to the same list. Both success
 * paths advance page and hand the whole list to the adapter. Tapping an item opens an article web
 * view or a video detail screen, depending on its type.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.information.mvp.adapter.TestItemAdapter;
import com.beldario.module.information.mvp.adapter.listener.OnRecomItemClickListener;
import com.beldario.module.information.mvp.bean.TestBean;
import com.beldario.module.information.mvp.presenter.TestPresenter;
import com.beldario.module.information.mvp.view.TestContract;

import java.util.ArrayList;

public class RecommendFragment extends BaseMVPFragment implements OnRecomItemClickListener, TestContract.TestView {

    String cityId;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    TestItemAdapter adapter;
    @BindView(R.id.recom_refresh)
    SmartRefreshLayout recomRefresh;

    /**
     * The single backing list shared by both success paths; the adapter receives it in full
     * through replaceItems each time.
     */
    ArrayList<TestBean.ItemsBean> items = new ArrayList<>();
    /**
     * Next page to request. For example, the first load asks for 1 and showTest sets page to 2; a
     * load-more then asks for 2 and moves page to 3.
     */
    int page = 1;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    protected TestPresenter newPresenter() {
        return new TestPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        cityId = SharedPreferencesUtil.getCityID();
        recomRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes a refresh always fetch the first page.
                page = 1;
                ((TestPresenter) presenter).loadTest(page, cityId);
            }
        });
        recomRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((TestPresenter) presenter).loadTestAlt(page, cityId);
            }
        });
        ((TestPresenter) presenter).loadTest(page, cityId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TestItemAdapter(getContext());
        recycleview.setAdapter(adapter);
        adapter.setOnRecomItemClickListener(this);
    }

    @Override
    public void showTest(TestBean bean) {
        finishRefresh();
        // A first-page result replaces old content instead of adding to it.
        items.clear();
        page++;
        items.addAll(bean.getItems());
        adapter.replaceItems(items);
    }

    @Override
    public void showTestRefresh(TestBean bean) {
        finishLoadMore();
        page++;
        // Appends to what is already shown, so the adapter gets earlier pages plus this one.
        items.addAll(bean.getItems());
        adapter.replaceItems(items);
    }

    @Override
    public void onTestError(String e) {
        // Ends both indicators and shows the empty state. page is left as it was, and a retry
        // through loadingClick resets it to 1.
        finishRefresh();
        finishLoadMore();
        showEmpty();
    }

    @Override
    public void onTestRefreshError(String e) {
        // A failed load-more keeps the items and the page, so the next pull requests the same page
        // again.
        finishLoadMore();
    }

    /**
     * unbind sets recomRefresh to null, so a response arriving after the view is gone would
     * otherwise throw.
     */
    private void finishRefresh(){
        if(recomRefresh != null)
            recomRefresh.finishRefresh();
    }

    private void finishLoadMore(){
        if(recomRefresh != null)
            recomRefresh.finishLoadMore();
    }

    @Override
    public void onItemClick(TestBean.ItemsBean bean) {
        // Type 1 builds the article URL from ARTICLE_DETAIL_URL, the item id, the stored token and
        // type=1. Type 2 opens video details. Any other type does nothing.
        if (bean.getType() == 1) {
            String url = ApiUrls.ARTICLE_DETAIL_URL + bean.getId() + "&" + "token=" + SharedPreferencesUtil.getToken() + "&" + "type=1";
            StartActUtils.startActWebViewArticle(url, bean.getTitle(), bean.getImageUrl(), "" + bean.getId(), url, 104);
        } else if (bean.getType() == 2) {
            StartActUtils.startActVideoDetails(getActivity(), bean.getId(), bean.getConfigId() + "", 2, 0);
        }
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // A retry after an error starts over from the first page.
        page = 1;
        ((TestPresenter) presenter).loadTest(page, cityId);
    }
}
