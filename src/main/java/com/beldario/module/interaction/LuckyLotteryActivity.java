/*
 * Shows a refreshable vertical list of lottery games loaded through GameListPresenter, and routes
 * taps on the list to web pages, other screens or an event-bus message. initView asks for the
 * first load and wires the adapter, and pull-to-refresh reloads through onRefresh. The presenter
 * answers through showGameList or showFailure, and hideLoading stops the refresh animation.
 * gameList is the list shared by both sides: showGameList fills it for the adapter, and
 * OnBaseItemClickListener indexes into it by row position, so both must see the same contents in
 * the same order.
 */
package com.beldario.module.interaction;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.listenner.OnBaseClickListener;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.EventBusHelper;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.module.interaction.adapter.MLuckyAdapter;
import com.beldario.module.interaction.bean.GameListBean;
import com.beldario.module.interaction.presenter.GameListPresenter;
import com.beldario.module.interaction.view.GameListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter resolves navigation requests for this path to this screen.
 */
@Route(path = "/module/interaction/LuckyLotteryActivity")
public class LuckyLotteryActivity extends BaseMVPActivity implements View.OnClickListener, OnRefreshListener
        , OnBaseClickListener, GameListContract.GameListView {

    @BindView(R2.id.recycler_lucky)
    RecyclerView mRecycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindString(R2.string.lucky_title_name)
    String textTitle;
    private MLuckyAdapter adapter;
    /**
     * After each load this holds the server items followed by one null entry, so its size is
     * always one more than the data.
     */
    ArrayList<GameListBean.DataBean> gameList=new ArrayList<>();

    /**
     * The base activity keeps the returned object as presenter, and the casts to GameListPresenter
     * in this class depend on createGameListPresenter returning that type.
     */
    @Override
    protected IPresenter createPresenter() {
        return createGameListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lucky_lottery;
    }

    /**
     * The first load is requested before the adapter exists, and showGameList uses adapter, so it
     * must already be assigned when the response is delivered.
     */
    @Override
    protected void initView() {
        ((GameListPresenter) presenter).loadGameList();
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-to-refresh is enabled, because the whole list comes from one request with no
        // paging.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MLuckyAdapter(mContext);
        mRecycler.setAdapter(adapter);
        // Taps on header actions and game rows from the adapter all come back to
        // OnBaseItemClickListener below.
        adapter.setOnClickListener(this::OnBaseItemClickListener);
    }


    /**
     * createPresenter delegates here, and any override must still return a GameListPresenter
     * because the activity casts presenter to it.
     */
    protected GameListPresenter createGameListPresenter() {
        return new GameListPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Toolbar with a back button and a size-20 title whose text is the lucky_title_name string
        // bound by ButterKnife; this activity is passed as the toolbar listener.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText(textTitle)
                .setToolbarLitener(this)
                .build();
    }


    /**
     * Pull-to-refresh runs the same request as the first load, and the spinner is stopped in
     * hideLoading rather than here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((GameListPresenter) presenter).loadGameList();
    }

    @Override
    public void showGameList(List<GameListBean.DataBean> data) {
        // The list is replaced rather than appended to, so a refresh does not duplicate rows.
        if(gameList!=null&&gameList.size()!=0){
            gameList.clear();
        }

        gameList.addAll(data);
        // The appended null makes the list one longer than the data: for example, 3 games give
        // size 4 with index 3 null.
        gameList.add(null);
        adapter.setData(gameList);
    }


    @Override
    public void showFailure(String msg) {
        // The message is shown as a toast, and the list keeps its previous contents.
        ToastUtils.show(msg);
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        // The pull-to-refresh spinner is stopped here once loading ends.
        mRefresh.finishRefresh();
    }



    /**
     * A position of -1 marks one of four fixed header actions, chosen by vewPosition 0 to 3. Any
     * other position indexes gameList, and vewPosition picks the item's lottery page, chart page
     * or search page. Header action 0 posts BsaeEventMessage(1, 0) on the event bus and then
     * closes this screen.
     */
    @Override
    public void OnBaseItemClickListener(int position, int vewPosition, int newspostion) {
        if (position == -1) {
            if (vewPosition == 0) {//开奖直播
                UmengAgentUtil.onEvent(this, "button_fucaikaijiang-tuijian-kaijiangzhibo");
                EventBusHelper.post(new BsaeEventMessage(1, 0));
                finish();
            } else if (vewPosition == 1) {//荐好有礼
                UmengAgentUtil.onEvent(this, "button_fucaikaijiang-tuijian-jianhaoyouli");
                StartActUtils.startRecomHallActivity(4);
            } else if (vewPosition == 2) {//中奖查询
                ARouter.getInstance().build("/interaction/activity/WinningQureyActivity").navigation();
            } else if (vewPosition == 3) {//附近彩站
                UmengAgentUtil.onEvent(this, "button_fucaikaijiang-tuijian-fujincaizhan");
                ARouter.getInstance()
                        .build("/main/ShopRecomActivity")
                        .navigation();
            }
        } else {
            // bean can be the trailing null entry that showGameList appends.
            GameListBean.DataBean bean = gameList.get(position);
            if (vewPosition == 0) {
                if(bean!=null) {
                    StartActUtils.startActWebView(bean.getLotteryUrl(),bean.getName());
                }
            } else if (vewPosition == 1) {//走势图
                // Only rows 0 to 2 send their own analytics event; later rows open the chart
                // without one.
                if (position == 0) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zoushitu1");
                } else if (position == 1) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zoushitu2");
                } else if (position == 2) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zoushitu3");
                }
                // Opens the chart in the shared web screen, passing the item's type, chart URL and
                // name as extras.
                ARouter.getInstance()
                        .build("/main/WebActivity")
                        .withInt("baseweb_type", bean.getType())
                        .withString("url", bean.getChartUrl())
                        .withString("title", bean.getName())
                        .navigation();
            } else if (vewPosition == 2) {//中奖查询
                // Same pattern as the chart branch: only rows 0 to 2 record an event.
                if (position == 0) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zhongjiangchaxun1");
                } else if (position == 1) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zhongjiangchaxun2");
                } else if (position == 2) {
                    UmengAgentUtil.onEvent(this, "button_fucaikaijiang-zhongjiangchaxun3");
                }
                // Opens the item's search URL, with the item's name as the page title.
                StartActUtils.startActWebView(bean.getSearchUrl(),bean.getName());
            }
        }
    }
}
