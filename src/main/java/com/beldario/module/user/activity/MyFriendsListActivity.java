/*
 * Shows the user's friends in a paged list with pull-to-refresh and load-more. initView builds the
 * adapter, reads the saved token and asks the friends presenter for page 1. Pull-to-refresh and
 * taps on the empty view reset page to 1 and reload, while load-more requests the current page.
 * Each successful response advances page. A first-page result replaces the rows and updates the
 * count text, and a load-more result appends rows. A load error hides the list and shows the empty
 * view, while a load-more error only stops the footer.
 */
package com.beldario.module.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.MyFriendsListAdapter;
import com.beldario.module.user.bean.MyFriendsListBean;
import com.beldario.module.user.presenter.FriendsPresenter;
import com.beldario.module.user.view.FriendsListContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友
 */
@Route(path = "/user/MyFriendsListActivity")
public class MyFriendsListActivity extends BaseMVPActivity implements FriendsListContract.View2 {
    @BindView(2131493451)
    RecyclerView recyclerFriend;
    @BindString(2132082943)
    String myfriedslistTitle;
    List<MyFriendsListBean.UsersBean> list = new ArrayList<>();
    String token = "";
    /**
     * Next page to request. It starts at 1 and advances only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    int page = 1;
    @Autowired(name = "key")
    MyFriendsListAdapter myFriendsListAdapter;
    @BindView(R.id.infos_refresh_friend)
    SmartRefreshLayout refreshFriend;
    @BindView(R.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(R.id.friends_count)
    TextView friendCount;
    @BindView(2131493282)
    LinearLayout llfriend;
    /**
     * The list handed to the adapter; a refresh clears it and a load-more appends to it.
     */
    List<MyFriendsListBean.UsersBean> friends;

    @Override
    protected IPresenter createPresenter() {
        return createMyFriendsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_friendslist;
    }

    @Override
    protected void initView() {
        friends = new ArrayList<>();
        token = SharedPreferencesUtil.getToken();
        myFriendsListAdapter = new MyFriendsListAdapter(mContext);
        recyclerFriend.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerFriend.setAdapter(myFriendsListAdapter);
        ((FriendsPresenter) presenter).loadFriends(token, page);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @ClickLimit
            @Override
            public void onClick(View v) {
                page = 1;
                ((FriendsPresenter) presenter).loadFriends(token, page);
            }
        });
        refreshFriend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                ((FriendsPresenter) presenter).loadFriends(token, page);
            }
        });
        refreshFriend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((FriendsPresenter) presenter).loadFriendsRecords(token, page);
            }
        });
    }

    protected FriendsPresenter createMyFriendsPresenter() {
        return new FriendsPresenter();
    }


    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText(myfriedslistTitle).setToolbarLitener(this).build();
    }

    @Override
    public void showFriends(List<MyFriendsListBean.UsersBean> usersBeans, String trmsCount) {
        // Clearing first makes a page-1 result replace the old rows. Showing the list and hiding
        // the empty view undo an earlier load error.
        friends.clear();
        refreshFriend.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        friends.addAll(usersBeans);
        myFriendsListAdapter.setData(friends);
        friendCount.setText(String.format("当前好友数量(%s)", trmsCount));
        finishRefresh();
        // For example, after a refresh loads page 1, page becomes 2, so the next load-more
        // requests page 2.
        page++;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadError(String s) {
        finishRefresh();
        refreshFriend.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreFriends(List<MyFriendsListBean.UsersBean> usersBeans, String totalcount) {
        // Stops the load-more footer, then appends the new rows after the existing ones.
        finishLoadMore();
        friends.addAll(usersBeans);
        myFriendsListAdapter.setData(friends);
        page++;
    }

    @Override
    public void showMoreError(String s) {
        finishLoadMore();
    }

    private void finishRefresh() {
        // unbind nulls refreshFriend, so a callback that arrives after unbinding skips this call
        // instead of throwing.
        if (refreshFriend != null) {
            refreshFriend.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshFriend != null) {
            refreshFriend.finishLoadMore();
        }
    }
}
