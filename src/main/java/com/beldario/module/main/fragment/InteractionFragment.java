/*
 * Shows a pull-to-refresh list of activity entries that is loaded only for a signed-in user. A
 * load can be triggered by lazy load, by a pull or by the refreshOrLogin button: a non-empty token
 * makes the presenter load the list for the stored city ID, and an empty token opens the login
 * route instead. The presenter answers through showInterList, showInterError and showInterMessage,
 * which switch between the honorEmpty view and the refresh list, and hideLoading stops the refresh
 * animation. openHeadItem resolves a tapped entry into either the events list screen or an
 * APPItemBean passed to JumpIdActUitil.
 */
package com.beldario.module.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPLazyFragment;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.module.main.R;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.InterAdapter;
import com.beldario.module.main.bean.HomeInterBean;
import com.beldario.module.main.contract.InterContract.InterView;
import com.beldario.module.main.presenter.InterPresenter;

import java.util.List;

/**
 * Description: 活动列表
 */
public class InteractionFragment extends BaseMVPLazyFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, InterView {
    /**
     * Created in initData and filled only by showInterList.
     */
    private InterAdapter interAdapter;
    @BindView(R2.id.interTitle_rl)
    RelativeLayout interTitleRl;
    @BindView(R2.id.refreshInter)
    SmartRefreshLayout refreshInter;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.honorEmpty)
    RelativeLayout honorEmpty;

    @Override
    protected IPresenter createPresenter() {
        return createInteractionPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interaction;
    }

    protected InterPresenter createInteractionPresenter() {
        return new InterPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void loadData() {
        // An empty or missing token sends the user to login without loading, and the list stays as
        // initData left it.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            ((InterPresenter) presenter).loadInterList(SharedPreferencesUtil.getCityID());
        } else {
            StartActUtils.startAct("/main/LoginActivity");
        }
    }

    @Override
    protected void initData() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pushes the title bar down by the status-bar height. The cast requires interTitleRl to
        // sit in a LinearLayout, and a zero height keeps the layout's margins.
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        if (statusBarHeight1 != 0) {
            getResources().getDisplayMetrics();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) interTitleRl.getLayoutParams();
            params.setMargins(0, statusBarHeight1, 0, 0);
            interTitleRl.setLayoutParams(params);
        }
        // Starts with the empty view showing and the list hidden until the presenter delivers
        // data.
        honorEmpty.setVisibility(View.VISIBLE);
        refreshInter.setVisibility(View.GONE);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is off, so pull-to-refresh is the only gesture and each load replaces the
        // whole list.
        refreshInter.setEnableLoadMore(false);
        refreshInter.setOnRefreshListener(this);
        interAdapter = new InterAdapter(mContext);
        mRecycler.setAdapter(interAdapter);
        interAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            ((InterPresenter) presenter).loadInterList(SharedPreferencesUtil.getCityID());
        } else {
            // No load follows without a token, so the refresh animation is ended here rather than
            // in hideLoading.
            refreshLayout.finishRefresh();
            StartActUtils.startAct("/main/LoginActivity");
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a second tap on the same view id within 800 ms.
        if (XClickUtil.isFastDoubleClick(view.getId(), 800)) {
            return;
        }
        // Adapter items are cast to ListBean, the type that showInterList supplies.
        openHeadItem((HomeInterBean.DataBean.ListBean) adapter.getItem(position));
    }

    private void openHeadItem(HomeInterBean.DataBean.ListBean listBean) {
        String headNativeId = listBean.getHeadNativeId();
        List<HomeInterBean.DataBean.ListBean.DetailsBean> details = listBean.getDetails();

        // Example: headNativeId "0" with one detail jumps using that detail's own nativeId. "0"
        // with three details opens EventsListActivity with the first detail's typeId and the head
        // name. Any other head id jumps with the head id to the first detail, forcing webType 0
        // when there are several. Null or empty details do nothing.
        if ("0".equals(headNativeId)) {

            if (details != null && details.size() == 1) {
                HomeInterBean.DataBean.ListBean.DetailsBean detailsBean = details.get(0);
                jumpToDetail(detailsBean, detailsBean.getNativeId());
            } else if (details != null && details.size() > 1) {
                UmengAgentUtil.onEvent(getContext(), "button_hudong-xianchangbanyouxi");
                HomeInterBean.DataBean.ListBean.DetailsBean detailsBean0 = details.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("typeId", detailsBean0.getTypeId());
                bundle.putString("title", listBean.getHeadName());
                bundle.putString("UiType", "inter");
                StartActUtils.startAct("/interaction/activity/EventsListActivity", bundle);
            }
        } else {
            if (details != null && details.size() == 1) {
                jumpToDetail(details.get(0), headNativeId);
            } else if (details != null && details.size() > 1) {
                HomeInterBean.DataBean.ListBean.DetailsBean detailsBean = details.get(0);
                detailsBean.setWebType(0);
                jumpToDetail(detailsBean, headNativeId);
            }

        }
    }

    /**
     * 跳转到详情-更多
     */

    private void jumpToDetail(HomeInterBean.DataBean.ListBean.DetailsBean detailsBean, String nativeId) {
        // Only ids "9" and "4" log an extra event; every id then builds the APPItemBean.
        if (nativeId.equals("9")) {
            UmengAgentUtil.onEvent(getContext(), "button_hudong-button_hudong-woyaoshangping");
        }
        if (nativeId.equals("4")) {
            UmengAgentUtil.onEvent(getContext(), "button_hudong-jianhaoyouli");
        }
        // Maps the detail onto the generic item: typeId becomes the parameter, voteUrl the url and
        // webType the type.
        APPItemBean appItemBean = new APPItemBean();
        appItemBean.setNativeId(nativeId);
        appItemBean.setParameter(detailsBean.getTypeId());
        appItemBean.setImg(detailsBean.getImgUrl());
        appItemBean.setUrl(detailsBean.getVoteUrl());
        appItemBean.setName(detailsBean.getName());
        appItemBean.setType(detailsBean.getWebType());
        // The cast requires this fragment to be attached to an Activity context.
        JumpIdActUitil.startActId((Activity) mContext, appItemBean, -1);
    }

    @Override
    public void showInterList(List<HomeInterBean.DataBean.ListBean> dataBeans) {
        // An empty list is still shown through the list area rather than honorEmpty; setNewData
        // replaces all rows.
        honorEmpty.setVisibility(View.GONE);
        refreshInter.setVisibility(View.VISIBLE);
        interAdapter.setNewData(dataBeans);
    }

    @Override
    public void showInterError(String message) {
        // Error and message results look the same: the empty view comes back, the list is hidden
        // and the text is toasted.
        honorEmpty.setVisibility(View.VISIBLE);
        refreshInter.setVisibility(View.GONE);
        ToastUtils.show(message);
    }

    @Override
    public void showInterMessage(String message) {
        honorEmpty.setVisibility(View.VISIBLE);
        refreshInter.setVisibility(View.GONE);
        ToastUtils.show(message);
    }


    @Override
    public void hideLoading() {
        // Besides the base loading handling, ends the pull-to-refresh animation that onRefresh
        // started.
        super.hideLoading();
        refreshInter.finishRefresh();
    }


    @ClickLimit
    @OnClick(R2.id.refreshOrLogin)
    public void onClick() {
        // With a token, the list is shown before the reload result arrives; a failed result hides
        // it again through showInterError or showInterMessage.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            honorEmpty.setVisibility(View.GONE);
            refreshInter.setVisibility(View.VISIBLE);
            ((InterPresenter) presenter).loadInterList(SharedPreferencesUtil.getCityID());
        } else {
            StartActUtils.startAct("/main/LoginActivity");
        }

    }
}
