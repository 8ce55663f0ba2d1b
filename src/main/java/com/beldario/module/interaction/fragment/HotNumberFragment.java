/*
 * Shows a list of hot numbers for one ball kind, chosen by the integer type in the fragment's
 * arguments (1 is logged as red, 2 as blue). The numbers are fetched through a HotBallPresenter
 * and shown in a RecyclerView. initData reads the type and wires an adapter while the empty view
 * is showing. loadData and updateFilter then ask the presenter for the current issue. The
 * showEmpList and showError callbacks switch between the list and the empty view.
 */
package com.beldario.module.interaction.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.interaction.activity.RecomHallActivity;
import com.beldario.module.interaction.adapter.HotNumberAdapter;
import com.beldario.module.interaction.bean.Emp;
import com.beldario.module.interaction.presenter.HotBallPresenter;
import com.beldario.module.interaction.view.EmpContract.EmpView;
import com.beldario.sdfc.R;

import java.util.List;

public class HotNumberFragment extends BaseLazyFragment implements EmpView{
    @BindView(R.id.hot_number_recycler)
    RecyclerView recycler;
    @BindView(R.id.hot_number_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.eight_two_empty)
    RelativeLayout eightTwoEmpty;
    /**
     * Set from the arguments in initData; it is 0 until then, and neither log branch matches 0.
     */
    private int type;
    private HotNumberAdapter adapter;
    private String issue;
    /**
     * Only stored and logged here; it is not passed to the presenter.
     */
    private boolean flag;

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public HotBallPresenter newPresenter() {
        return new HotBallPresenter();
    }

    /**
     * Use this factory. initData reads the type back from these arguments and would fail on a
     * fragment built without them.
     */
    public static HotNumberFragment newInstance(int type){
        HotNumberFragment hot_ball = new HotNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        hot_ball.setArguments(bundle);
        return hot_ball;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_number;
    }

    @Override
    protected void loadData() {
        // The issue comes from the hosting RecomHallActivity, and the cast fails in any other
        // activity. A detached fragment with a null activity makes no request.
        RecomHallActivity activity = (RecomHallActivity) getActivity();
        if(activity != null){
            issue = activity.getIssue();
            if(type == 1){
                Logger.i("红球热号：" + flag + "期号：" + issue);
            }else if(type == 2){
                Logger.i("蓝球热号：" + flag + "期号：" + issue);
            }
            requestData(isVisibleToUser);
        }
    }

    private void requestData(boolean isVisibleToUser) {
        // Skips the request when the presenter is not set yet or the fragment is not visible. The
        // cast holds because createPresenter returns a HotBallPresenter.
        if(presenter != null && isVisibleToUser){
            HotBallPresenter hotBallPresenter = (HotBallPresenter) presenter;
            hotBallPresenter.loadHotBalls(type, issue);
        }
    }

    @Override
    protected void initData() {
        // Starts with the empty view shown and the list hidden until showEmpList delivers data.
        // Pull-to-refresh and load-more are both turned off.
        eightTwoEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new HotNumberAdapter(getActivity(),type);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        eightTwoEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guarded because this callback can run when the view fields are null.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void updateFilter(boolean flag,String issue) {
        this.flag = flag;
        this.issue = issue;
        if(type == 1){
            Logger.i("红球 HotNumberFragment：onStateClickLitener期号：" + issue +"flag:" + flag);
        }else if(type == 2){
            Logger.i("蓝球 HotNumberFragment：onStateClickLitener期号：" + issue +"flag:" + flag);
        }
        // Passes true so the request is made even when the fragment is not visible.
        requestData(true);

    }

    @Override
    public void showEmpList(List<Emp> list) {
        eightTwoEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        adapter.setData(list);
    }
}
