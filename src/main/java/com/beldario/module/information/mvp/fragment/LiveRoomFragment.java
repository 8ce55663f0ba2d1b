/*
 * Shows a paged list of live rooms for the city stored in shared preferences, through a presenter
 * that calls back into this fragment. Pull-to-refresh requests page 1 and replaces the list, while
 * load-more requests the current page and appends to it. Each reply that has items advances page,
 * so after the first page arrives page is 2 and the next load-more asks for page 2. Tapping an
 * item opens a live detail screen, or the login screen when no token is stored.
 */
package com.beldario.module.information.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.information.mvp.adapter.LiveRoomAdapter;
import com.beldario.module.information.mvp.adapter.listener.LiveRoomClickListener;
import com.beldario.module.information.mvp.view.LiveRoomContract;
import com.beldario.module.information.mvp.bean.LiveRoomBean;
import com.beldario.module.information.mvp.presenter.LiveRoomPresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomFragment extends BaseLazyFragment implements LiveRoomClickListener, LiveRoomContract.LiveRoomView {
    @BindView(R.id.live_room_recycler)
    RecyclerView recycleview;
    /**
     * Next page to request; starts at 1 and is only advanced by a reply that has items.
     */
    private int page = 1;
    LiveRoomAdapter adapter;
    List<LiveRoomBean.ItemsBean> mData = new ArrayList<>();
    private LiveRoomPresenter presenter;
    String cityId;
    @BindView(R.id.live_room_refresh)
    SmartRefreshLayout liveRefresh;

    @Override
    protected IPresenter createPresenter() {
        return makePresenter();
    }

    /**
     * Keeps the presenter in a field so the refresh and load-more listeners and loadData can reach
     * it.
     */
    protected LiveRoomPresenter makePresenter() {
        presenter = new LiveRoomPresenter();
        return presenter;
    }

    public static LiveRoomFragment newInstance() {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_room;
    }

    @Override
    protected void initData() {
        page = 1;
        // The city id is read only here, so later requests reuse this value until initData runs
        // again.
        cityId = SharedPreferencesUtil.getCityID();
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LiveRoomAdapter(getActivity());
        adapter.setOnClickListener(this);
        recycleview.setAdapter(adapter);
        //加载更多
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Does not reset page; the reply arrives in showLiveRoomRefresh, which appends.
                presenter.loadLiveRoomAlt(cityId, page);
            }
        });
        //刷新
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging; the reply arrives in showLiveRoom, which replaces the
                // list.
                page = 1;
                presenter.loadLiveRoom(cityId, page);

            }
        });

    }

    @Override
    public void onItemClick(int position, LiveRoomBean.ItemsBean bean) {
        // An empty stored token sends the user to login instead of the detail screen.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            StartActUtils.startAct("/main/LoginActivity");
        } else {
            StartActUtils.startActLiveDetails(getActivity(), bean.getId() + "");
        }

    }

    @Override
    public void showLiveRoom(LiveRoomBean bean) {

        // The spinner is stopped before the data check, so it ends even when the reply has no
        // items.
        finishRefresh();
        if ((null != bean.getItems()) && (null != bean.getItems())) {
            page++;
            mData.clear();
            mData.addAll(bean.getItems());
            adapter.setData(mData);
        }
    }

    @Override
    public void showLiveRoomRefresh(LiveRoomBean bean) {
        // Handles a load-more reply; if items are null, page stays the same and the next load-more
        // asks for that page again.
        finishLoadMore();
        if ((null != bean.getItems()) && (null != bean.getItems())) {
            page++;
            mData.addAll(bean.getItems());
            adapter.setData(mData);
        }
    }

    @Override
    public void onLiveRoomError(String msg) {
        finishRefresh();
        // A failed first-page load switches to the empty view, while a failed load-more below only
        // stops the spinner and keeps the shown items.
        showEmpty();

    }

    @Override
    public void onLiveRoomRefreshError(String msg) {
        finishLoadMore();
    }

    private void finishRefresh() {
        // unbind nulls liveRefresh, so a reply that arrives after the view is gone must not touch
        // it.
        if (liveRefresh != null) {
            liveRefresh.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (liveRefresh != null) {
            liveRefresh.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        presenter.loadLiveRoom(cityId, page);
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // A retry from the base fragment's loading view starts again at page 1.
        page = 1;
        presenter.loadLiveRoom(cityId, page);
    }
}
