/*
 * Shows one tab of the home message screen as a paged, pull-to-refresh list. The tab index comes
 * from the "pag" argument, and every request sends that index plus one along with a page number.
 * HomeMsgPresenter sends its results back through the MsgUpperRightView callbacks. Items replace
 * the list on page 1 and are appended on later pages, and the page counter advances after each
 * delivery. The unread counts for three tabs go to the host activity's tab strip. Tapping an item
 * opens either a details route or the lucky lottery, and unread items are also marked as read.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.SingleClick;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.conmonbase.widget.MarginSlidingTabLayout;
import com.beldario.module.main.R;
import com.beldario.module.main.presenter.HomeMsgPresenter;
import com.beldario.module.main.activity.HomeMsgActivity;
import com.beldario.module.main.adapter.LotteryMsgAdapter;
import com.beldario.module.main.bean.HomeMsgUpperRightBean;
import com.beldario.module.main.contract.MsgUpperRightContract;

import java.util.List;

/**
 *@function  开奖消息fragment
 */

public class LotteryMsgFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener, MsgUpperRightContract.MsgUpperRightView {

    @BindView(2131493691)
    RecyclerView mRecycler;
    @BindView(2131493658)
    SmartRefreshLayout refreshInter;

    private LotteryMsgAdapter lotteryAdapter;

    /**
     * This is the next page to request. It starts at 1, and showMsgUpperItems increments it after
     * each delivery of items.
     */
    private int page = 1;
    /**
     * This is the tab index read in loadData. Requests send argPage + 1, so index 0 asks for type
     * "1".
     */
    private int argPage;
    private MarginSlidingTabLayout tabMsg;

    @Override
    protected IPresenter createPresenter() {
        return createLotteryPresenter();
    }

    protected HomeMsgPresenter createLotteryPresenter() {
        return new HomeMsgPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery_msg;
    }

    @Override
    protected void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        lotteryAdapter = new LotteryMsgAdapter();
        mRecycler.setAdapter(lotteryAdapter);
        refreshInter.setEnableLoadMore(true);
        refreshInter.setOnLoadMoreListener(this::onLoadMore);
        refreshInter.setOnRefreshListener(this::onRefresh);
        lotteryAdapter.setOnItemClickListener(this);
        // The cast assumes that the host activity is a HomeMsgActivity. Any other host throws
        // ClassCastException.
        tabMsg = ((HomeMsgActivity) getActivity()).getTabMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // getInt returns 0 when "pag" is absent, which means type "1" is requested.
        argPage = getArguments().getInt("pag");
        Logger.i("当前是第" + argPage + "1页");
        ((HomeMsgPresenter) presenter).loadHomeMsgRight(String.valueOf(argPage + 1), "1");
    }

    @Override
    public void loadingClick() {
        // The reload below sets page back to 1 inside its argument, so the reply replaces the list
        // instead of appending to it.
        super.loadingClick();
        ((HomeMsgPresenter) presenter).loadHomeMsgRight(String.valueOf(argPage + 1), String.valueOf(page = 1));
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on the same view within 1000 ms of the last one are ignored.
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            return;
        }
        HomeMsgUpperRightBean.DataBean.ItemsBean item = (HomeMsgUpperRightBean.DataBean.ItemsBean) adapter.getItem(position);
        // Items with no jump text open the details route, passing their title and their id as a
        // string. All other items start the lucky lottery.
        if (item.getJumpText().isEmpty()) {
            ARouter.getInstance().build("/main/activity/LotteryMsgDetailsActivity").withString("title", item.getTitle()).withString("id", String.valueOf(item.getId())).navigation();
        } else {
            StartActUtils.startLuckyLottery();
        }

        // 未读消息点击后标记为已读
        if (item.getState() == 0) {
            ((HomeMsgPresenter) presenter).markMsgRead(String.valueOf(item.getId()));
        }
    }

    /**
     * Resetting page to 1 makes showMsgUpperItems call setNewData, which replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((HomeMsgPresenter) presenter).loadHomeMsgRight(String.valueOf(argPage + 1), String.valueOf(page = 1));
    }

    /**
     * page already points past the last page delivered. For example, after the first load page is
     * 2, so this requests "2", and the reply moves page to 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((HomeMsgPresenter) presenter).loadHomeMsgRight(String.valueOf(argPage + 1), String.valueOf(page));
    }

    @Override
    public void showMsgUpperItems(List<HomeMsgUpperRightBean.DataBean.ItemsBean> dataBeans) {
        mRecycler.setVisibility(View.VISIBLE);
        // The page-1 check depends on page not yet being incremented for this reply.
        if (page == 1) {
            lotteryAdapter.setNewData(dataBeans);
        } else {
            lotteryAdapter.addData(dataBeans);
        }
        page++;
    }

    @Override
    public void showMsgUpperIds(List<Integer> ids) {
        // Both indicators are stopped because this reply can follow either a refresh or a
        // load-more.
        refreshInter.finishRefresh();
        refreshInter.finishLoadMore();
        // This reads exactly three entries, one per tab. A count of 0 hides that tab's badge, and
        // any other value is shown on it.
        for (int i = 0; i < 3; i++) {
            Integer id = ids.get(i);
            if (id == 0)
                tabMsg.hideMsg(i);
            else
                tabMsg.showMsg(i, id);
        }
    }

    @Override
    public void showMsgUpperError(String message) {
        // On error page stays unchanged, so the next load-more asks for the same page again.
        refreshInter.finishRefresh();
        refreshInter.finishLoadMore();
    }

    @Override
    public void showMsgUpperEmpty() {
        showEmpty();
    }
}
