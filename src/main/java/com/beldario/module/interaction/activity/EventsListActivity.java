/*
 * Screen that lists events for one type in the stored city. initView sets up the list, then asks
 * the presenter to load events. The presenter answers through showEvents or showError, and
 * hideLoading ends any pull-to-refresh animation. The empty placeholder and the refresh list swap
 * visibility: the placeholder shows at start and after an error, and tapping it retries the load.
 * Tapping a list item opens the event through the shared jump helper, but only when the item's
 * state is 0.
 */
package com.beldario.module.interaction.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.R2;
import com.beldario.module.interaction.adapter.EventsListAdapter;
import com.beldario.module.interaction.bean.EventsListBean;
import com.beldario.module.interaction.presenter.EventsPresenter;
import com.beldario.module.interaction.view.EventsListContract;

import java.util.List;

/**
 * 活动列表
 */
@Route(path = "/interaction/activity/EventsListActivity")
public class EventsListActivity extends BaseMVPActivity implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener,
        EventsListContract.EventsListView {
    @BindView(R2.id.recycler_events)
    RecyclerView recyclerViewEvents;
    @BindView(R2.id.refresh_events)
    SmartRefreshLayout refreshEvents;
    @BindView(R2.id.honor_empty)
    RelativeLayout honorEmpty;
    @BindView(R2.id.img_event_top)
    ImageView imgEventTop;
    @BindView(R2.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Replaced from the Intent extra of the same name when routing injection runs; it is also the
     * toolbar back text.
     */
    @Autowired(name = "title")
    String mTitle = "活动";
    @Autowired(name = "typeId")
    String typeId = "-1";//类型
    /**
     * Read from the extra "UiType"; the value "inter" hides the top banner image, and the value is
     * also passed to the adapter.
     */
    @Autowired(name = "UiType")
    String uiType = "inter";//UI类型

    @BindColor(R2.color.white)
    int white;
    /**
     * Created in initView; showEvents replaces its whole data set on each successful load.
     */
    private EventsListAdapter eventsAdapter;

    @Override
    public IPresenter createPresenter() {
        return createEventsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_events;
    }

    /**
     * The back text shows mTitle, so the routed title reaches the toolbar only if injection has
     * run before this is called.
     */
    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText(mTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    protected void initView() {
        // Only the exact string "inter" hides the banner; any other value, including null, leaves
        // it visible.
        if ("inter".equals(uiType)) {//顶部图标隐藏
            imgEventTop.setVisibility(View.GONE);
        }
        ((EventsPresenter) presenter).loadEvents(typeId, SharedPreferencesUtil.getCityID());

        ImgGlideUtil.imgLoadeAuto(this, R.drawable.eventlist_top_img, imgEventTop);
        initToolbar();
        // The screen starts in the empty state with the list hidden until showEvents swaps them.
        // Load-more is off because loadEvents takes no page, so a pull-to-refresh reloads the
        // whole list.
        honorEmpty.setVisibility(View.VISIBLE);
        refreshEvents.setVisibility(View.GONE);
        refreshEvents.setEnableLoadMore(false);
        refreshEvents.setOnRefreshListener(this);
        eventsAdapter = new EventsListAdapter(mContext, uiType);
        recyclerViewEvents.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewEvents.setAdapter(eventsAdapter);
        eventsAdapter.setOnItemClickListener(this);
    }

    public EventsPresenter createEventsPresenter() {
        return new EventsPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is dropped when XClickUtil reports a fast double click for this view id within
        // an 800 ms window.
        if (!XClickUtil.isFastDoubleClick(view.getId(), 800L)) {
            EventsListBean.DataBean item = (EventsListBean.DataBean) adapter.getItem(position);
            // Only state 0 opens the event; any other state shows the "event has not started yet"
            // toast instead.
            if (item.getState() == 0) {
                openEvent(item);
            } else {
                ToastUtils.show("活动尚未开始");
            }
        }
    }

    /**
     * Maps the event onto an APPItemBean (native id, event id as the parameter, image, vote URL,
     * name and web type) so that JumpIdActUitil can choose and start the destination screen.
     */
    private void openEvent(EventsListBean.DataBean item) {
        APPItemBean bean = new APPItemBean();
        bean.setNativeId(item.getNativeId());
        bean.setParameter(item.getId());
        bean.setImg(item.getImgUrl());
        bean.setUrl(item.getVoteUrl());
        bean.setName(item.getName());
        bean.setType(item.getWebType());
        JumpIdActUitil.startActId((Activity) mContext, bean, -1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((EventsPresenter) presenter).loadEvents(typeId, SharedPreferencesUtil.getCityID());
    }

    /**
     * Hides the placeholder, shows the list and replaces the adapter's data. An empty list still
     * shows the list area, not the placeholder.
     */
    @Override
    public void showEvents(List<EventsListBean.DataBean> honorList) {
        honorEmpty.setVisibility(View.GONE);
        refreshEvents.setVisibility(View.VISIBLE);
        eventsAdapter.setNewData(honorList);
    }

    /**
     * Shows the placeholder again so the user can tap it to retry, and shows the message as a
     * toast.
     */
    @Override
    public void showError(String msg) {
        honorEmpty.setVisibility(View.VISIBLE);
        refreshEvents.setVisibility(View.GONE);
        ToastUtils.show(msg);
    }

    /**
     * Also finishes the pull-to-refresh animation that onRefresh started.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshEvents.finishRefresh();
    }

    /**
     * Hides the placeholder, shows the list area and reloads with the same type id and city id.
     */
    @ClickLimit
    @OnClick(R2.id.honor_empty)
    public void onClick() {
        honorEmpty.setVisibility(View.GONE);
        refreshEvents.setVisibility(View.VISIBLE);
        ((EventsPresenter) presenter).loadEvents(typeId, SharedPreferencesUtil.getCityID());
    }
}
