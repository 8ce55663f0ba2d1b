/*
 * Lists articles for one config id and city id, with pull-to-refresh, load-more and an empty-state
 * retry. Both ids come from the arguments set by newInstance. initData wires the listeners and
 * makes the first request directly, because loadData does nothing. PlawListPresenter replies
 * through showPlawList or showPlawListError. Two flags record which gesture is pending, so a reply
 * clears or keeps the accumulated mData, a failed load-more undoes its page increment, and
 * finishRefresh stops only the matching indicator. Selecting an item opens its article in a web
 * view, with the stored token added to the URL.
 */
package com.beldario.module.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.SingleClick;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.module.main.presenter.PlawListPresenter;
import com.beldario.module.main.adapter.PlawListAdapter;
import com.beldario.module.main.bean.PlawListInfoBean;
import com.beldario.module.main.contract.PlawListContract;
import com.beldario.module.main.listener.PlawListListener;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class PlawListFragment extends BaseLazyFragment implements PlawListContract.PlawListView, PlawListListener {

    @BindView(2131493603)
    RecyclerView recycler;
    @BindView(2131493604)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_retry_image)
    ImageView emptyRetryImage;
    @BindView(R.id.empty_retry_tv)
    TextView emptyRetryTv;
    @BindView(2131493451)
    LinearLayout llEmpty;
    /**
     * This is the same presenter returned by createPresenter, kept with its concrete type so
     * loadPlawList can be called without casts.
     */
    PlawListPresenter plawPresenter;
    /**
     * This is true while a pull-to-refresh is pending. It makes showPlawList clear mData before
     * adding the new items.
     */
    private boolean isRefreshing;
    /**
     * This is true while a load-more is pending. A failed reply uses it to roll page back.
     */
    private boolean isLoadingMore;
    private PlawListAdapter plawAdapter;
    private List<PlawListInfoBean.ItemsBean> mData = new ArrayList<>();
    private String token;
    String configId;
    String cityId;
    /**
     * This is the last page requested. Refresh and retry set it to 1, and load-more increments it
     * before sending the request.
     */
    int page = 1;

    @Override
    protected IPresenter createPresenter() {
        return createPlawPresenter();
    }

    /**
     * Use this instead of the constructor, because initData reads "id" and "cityId" from the
     * arguments.
     */
    public static PlawListFragment newInstance(String id, String cityId) {
        PlawListFragment plawListFragment = new PlawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("cityId", cityId);
        plawListFragment.setArguments(bundle);
        return plawListFragment;
    }

    protected PlawListPresenter createPlawPresenter() {
        plawPresenter = new PlawListPresenter();
        return plawPresenter;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.main.R.layout.fragment_plaw_list;
    }

    @Override
    protected void initData() {
        // The token is read once here and reused for every article URL opened from this fragment.
        token = SharedPreferencesUtil.getToken();
        configId = getArguments().getString("id");
        cityId = getArguments().getString("cityId");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        plawAdapter = new PlawListAdapter(getActivity());
        plawAdapter.setOnClickListener(this);
        recycler.setAdapter(plawAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                page = 1;
                plawPresenter.loadPlawList(configId, page, cityId);
            }
        });
        // page is incremented before the request. If page 3 was shown, this asks for 4, and an
        // error sets page back to 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                page++;
                plawPresenter.loadPlawList(configId, page, cityId);
            }
        });
        // Retry resets page but does not set either flag. Its results are therefore appended to
        // mData, and no indicator is stopped.
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                page = 1;
                plawPresenter.loadPlawList(configId, page, cityId);
            }
        });
        plawPresenter.loadPlawList(configId, page, cityId);
    }


    @Override
    public void onPlawItemSelected(PlawListInfoBean.ItemsBean itemsBean) {
        // The method continues only when isFastClick returns true.
        if (!ViewClickUitil.isFastClick()) return;
        String url = ApiUrls.POLICY_ARTICLE_URL + itemsBean.getId();
        String title = itemsBean.getTitle();
        String imgUrl = itemsBean.getImageUrl();
        String id = itemsBean.getId();
        // The token-bearing URL is loaded, while the plain URL, the title, the image and the id
        // are passed alongside it with the value 101.
        StartActUtils.startActWebViewArticle(Utils.getAddTokenUrl(url, token), title, imgUrl, id, url, 101);
    }

    @Override
    public void showPlawList(String type, PlawListInfoBean plawListInfoBean) {
        // Only a refresh clears mData. Load-more and retry replies are appended to what is already
        // there.
        if (isRefreshing) {
            if (mData != null && mData.size() != 0) {
                mData.clear();
            }
        }
        mData.addAll(plawListInfoBean.getItems());
        plawAdapter.setData(mData);
        // The empty view replaces the list only when no items have accumulated at all.
        if (mData == null || mData.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        finishRefresh();
    }

    @Override
    public void showPlawListError(String message) {
        // Only a failed load-more undoes its increment. A failed refresh leaves page at 1.
        if (isLoadingMore) {
            page--;
        }
        finishRefresh();
    }

    private void finishRefresh() {
        // This returns early when the views are already unbound, for example when a reply arrives
        // after unbind has nulled the field.
        if (refreshLayout == null) return;
        // Each flag is reset as its indicator is stopped, so the next reply does not clear or roll
        // back again.
        if (isLoadingMore) {
            isLoadingMore = false;
            refreshLayout.finishLoadMore();
        }
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }
}
