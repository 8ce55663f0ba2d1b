/*
 * Shows a pull-to-refresh list of activities and opens or rejects each tapped item by its state
 * and type. initView reads the token and city id from SharedPreferencesUtil, wires the
 * RecyclerView, adapter and refresh layout, and asks WonderfulActivityPresenter for the list. The
 * presenter answers through showWonderfulActivities or showWonderfulError, and both end the
 * refresh animation. Pull-to-refresh and the base class's loadingClick retry send the same request
 * with the stored token and city id. Item taps reach onActivityClick because the activity
 * registers itself as the adapter's listener.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.WonderfulActivitiesAdapter;
import com.beldario.module.main.bean.WonderfulActivitiesBean;
import com.beldario.module.main.contract.WonderfulActivitiesContract;
import com.beldario.module.main.listener.WonderfulActivitiesListener;
import com.beldario.module.main.presenter.WonderfulActivityPresenter;

import java.util.ArrayList;

/**
 * @description 精彩活动
 */
@Route(path = "/main/WonderfulActivitiesActivity")
public class WonderfulActivitiesActivity extends BaseMVPActivity implements WonderfulActivitiesContract.WonderfulActivitiesView, WonderfulActivitiesListener {
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(R2.id.tv_bar_left)
    TextView tvBarLeft;
    @BindView(R2.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(R2.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R2.id.ibtn_bar_right)
    ImageButton ibtnBarRight;
    @BindView(R2.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R2.id.titlebar_line)
    View titlebarLine;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.more_recyclerView)
    RecyclerView moreRecyclerView;

    private WonderfulActivitiesAdapter adapter;
    /**
     * Assigned in newPresenter; initView and the refresh listener call it, so createPresenter must
     * have run before either of them.
     */
    private WonderfulActivityPresenter presenter;
    /**
     * Read once in initView and never refreshed; an empty token makes pull-to-refresh skip the
     * request.
     */
    String token = "";

    String cityId = "";
    /**
     * Activity-owned backing list handed to the adapter; showWonderfulActivities clears and
     * refills it on each successful response.
     */
    private ArrayList<WonderfulActivitiesBean> list = new ArrayList<>();
    @BindView(R2.id.huo_refresh)
    SmartRefreshLayout huo_refresh;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wonderful;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken();
        cityId = SharedPreferencesUtil.getCityID();
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WonderfulActivitiesAdapter(this);
        moreRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        // Only pull-down refresh is on, with no paging, so every load replaces the whole list.
        huo_refresh.setEnableLoadMore(false);// true 支持加载
        huo_refresh.setEnableRefresh(true);
        huo_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(token)) {
                    // With no token the refresh is closed after a 2000 ms delay and the presenter
                    // is not asked, so the spinner still ends.
                    huo_refresh.finishRefresh(2000);
                } else {
                    presenter.loadWonderfulActivities(token, cityId);
                }
            }
        });
        // The first load is sent whether or not the token is empty.
        presenter.loadWonderfulActivities(token, cityId);
    }

    @Override
    public ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText("精彩活动").setToolbarLitener(this).build();
    }

    /**
     * Keeps a typed reference to the presenter it returns to createPresenter, so later calls need
     * no cast.
     */
    protected WonderfulActivityPresenter newPresenter() {
        presenter = new WonderfulActivityPresenter();
        return presenter;
    }

    @Override
    public void onActivityClick(WonderfulActivitiesBean bean) {
        // Goes on only when ViewClickUitil.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (!ViewClickUitil.isFastClick()) {
            return;
        }
        if (bean.getState() == 0) {//进行中状态为0（点击查看此活动），未开始状态为1（点击提示活动未开始），结束状态为2（点击提示活动已结束）
            if (bean.getType() == 1) {//type：0:app内 1:网页
                // The URL gets the token added by Utils.getAddTokenUrl and is opened together with
                // the vote name.
                StartActUtils.startActWebView(Utils.getAddTokenUrl(bean.getUrl(), token), bean.getVoteName());

            } else if (bean.getType() == 0) {
                // In-app items are copied field by field into an APPItemBean, which is the
                // argument JumpIdActUitil.startActItemId takes.
                APPItemBean appItemBean = new APPItemBean();

                appItemBean.setName(bean.getVoteName());
                appItemBean.setImg(bean.getImg());
                appItemBean.setTime(bean.getTimeText());
                appItemBean.setId(bean.getId());

                // Concatenating an empty string turns nativeId into the String the setter takes,
                // e.g. 12 becomes "12".
                appItemBean.setNativeId(bean.getNativeId() + "");
                appItemBean.setLiveId(bean.getLiveId());
                appItemBean.setConfigId(bean.getConfigId());
                appItemBean.setLotteryType(bean.getLotteryType());
                JumpIdActUitil.startActItemId(this, appItemBean);
            } else if (bean.getType() == 3) {

            }

        } else if (bean.getState() == 1) {
            // States other than 0, 1 and 2 fall through with no action.
            ToastUtils.show("活动未开始");
        } else if (bean.getState() == 2) {
            ToastUtils.show("活动已结束");
        }
    }

    @Override
    public void showWonderfulActivities(String msg, ArrayList<WonderfulActivitiesBean> list) {
        hideRefresh();
        // Old items are cleared first, so a response always replaces the list rather than
        // appending to it.
        if (this.list != null && this.list.size() != 0) {
            this.list.clear();
        }
        // The adapter is given the list only when the response has items; a null or empty list
        // shows the base class's empty view instead.
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
            adapter.setData(this.list);
        } else {
            showEmpty();// 为空加载不到数据
        }
    }
    private void hideRefresh() {
        // Null check covers calls that arrive after the binding has cleared huo_refresh.
        if (huo_refresh != null) {
            huo_refresh.finishRefresh();
        }
    }
    @Override
    public void showWonderfulError(String msg) {
        // An error ends the refresh and shows the empty view; the items already in this.list are
        // left as they are.
        hideRefresh();
        showEmpty();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // Retry from the base class's loading view repeats the same request as initView.
        presenter.loadWonderfulActivities(token, cityId);
    }
}
