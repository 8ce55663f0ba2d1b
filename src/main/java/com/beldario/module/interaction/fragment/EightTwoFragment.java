/*
 * Shows a paged list of records of one type in a RecyclerView, fed by an SSQRecordPresenter
 * through the SSQRecordView callbacks. loadData reads the issue, the drawn numbers and a flag from
 * the host RecomHallActivity, splits the numbers into red and blue lists, then requests page 1.
 * Load-more requests the current page. The result callbacks replace or append the data, advance
 * page and pass flag and the ball lists to the adapter. Likes go through the presenter, and the
 * liked row is updated in place.
 */
package com.beldario.module.interaction.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.activity.RecomHallActivity;
import com.beldario.module.interaction.adapter.EightTwoAdapter;
import com.beldario.module.interaction.bean.SSQRecordListBean;
import com.beldario.module.interaction.presenter.SSQRecordPresenter;
import com.beldario.module.interaction.view.SSQRecordContract.SSQRecordView;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EightTwoFragment extends BaseLazyFragment implements EightTwoAdapter.OnUpClickListener, SSQRecordView {
    @BindView(R.id.eight_two_recycler)
    RecyclerView recycler;
    @BindView(R.id.eight_two_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.eight_two_empty)
    RelativeLayout layoutEmpty;
    private EightTwoAdapter eightTwoAdapter;
    private List<SSQRecordListBean.DataBean> mData;

    private int type;
    private int page = 1;
    /**
     * issue, kjZNum and kjTNum are copied from the host activity in loadData; issue can also be
     * replaced by updateIssue.
     */
    private String issue, cityId, kjZNum, kjTNum;
    @BindColor(R.color.color_black_333333)
    int colorRed;
    @BindColor(R.color.colorWidely)
    int colorBlue;

    private List<String> redBalls;
    private List<String> blueBalls;
    /**
     * Comes from the host's isUpIssueShown and is passed to the adapter on every updateData.
     */
    private boolean flag;

    /**
     * The type goes into the argument bundle under "type" so initData can read it back, including
     * after the fragment is recreated.
     */
    public static EightTwoFragment newInstance(int type) {
        EightTwoFragment fragment = new EightTwoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.interaction.R.layout.fragment_eight_two;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");

        // Pull-to-refresh is off, so only bottom load-more asks for pages here; the first page
        // comes from loadData or updateIssue.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        cityId = RecomHallActivity.getCityId();
        mData = new ArrayList<>();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //请求更多数据
                ((SSQRecordPresenter) presenter).reloadRecords(type, issue, page, cityId);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets flag and the ball lists as they are now; later values reach it only
        // through updateData.
        eightTwoAdapter = new EightTwoAdapter(getActivity(), flag, redBalls, blueBalls);
        eightTwoAdapter.setOnClickListener(this);
        recycler.setAdapter(eightTwoAdapter);
    }

    private void requestData(boolean isVisibleToUser) {
        Logger.i("EightTwoFragment: loadData");
        // Nothing is requested until the presenter exists; page is reset so a new issue always
        // starts from page 1.
        if (presenter != null) {
            //请求种类  期号  页码  地区id
            page = 1;
            ((SSQRecordPresenter) presenter).loadRecords(type, issue, page, cityId);
        }
    }

    /**
     * Lazy-load hook. It does nothing if the fragment has no activity, and it casts that activity
     * to RecomHallActivity.
     */
    @Override
    protected void loadData() {
        RecomHallActivity activity = (RecomHallActivity) getActivity();
        if (activity != null) {
            issue = activity.getIssue();
            kjZNum = activity.getKjZNum();
            kjTNum = activity.getKjTNum();
            flag = activity.isUpIssueShown();
            try {
                if (!TextUtils.isEmpty(kjZNum)) {
                    // Space-separated numbers such as "01 02 03" become ["01","02","03"]; an empty
                    // string leaves the previous list untouched.
                    redBalls = Arrays.asList(kjZNum.split(" "));
                }
                if (!TextUtils.isEmpty(kjTNum)) {
                    blueBalls = Arrays.asList(kjTNum.split(" "));
                }
            } catch (Exception e) {
                e.getStackTrace();
            }

            Logger.i("期号：" + issue + "红球：" + kjZNum + "篮球：" + kjTNum + "flag:" + flag);
            requestData(isVisibleToUser);
        }
    }

    /**
     * Keeps the current ball lists and reloads the new issue from page 1.
     */
    public void updateIssue(boolean flag, String issue) {
        this.flag = flag;
        this.issue = issue;

        Logger.i("期号：" + issue + "红球：" + kjZNum + "篮球：" + kjTNum + "flag:" + flag);

        requestData(true);
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public SSQRecordPresenter newPresenter() {
        return new SSQRecordPresenter();
    }

    @Override
    public void showNotice(String notice) {

    }


    /**
     * Replaces the list with the first page, shows the list instead of the empty view, and moves
     * page to the next one for load-more.
     */
    @Override
    public void showRecords(List<SSQRecordListBean.DataBean> dataBeans) {
        Logger.i("8+3onResultDataSuccess");
        mData.clear();
        page++;
        layoutEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        mData.addAll(dataBeans);
        eightTwoAdapter.updateData(mData, flag, redBalls, blueBalls);
    }

    @Override
    public void showError(String errorMsg) {
        // Null checks cover the case where views are already unbound when the error arrives.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (layoutEmpty != null) {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpClick(int position, SSQRecordListBean.DataBean itemData) {//点赞
        Logger.i("点赞：" + itemData.getId() + "  pos:" + position);
        // Only a userLike of "0" counts as not yet liked; any other value, null included, shows
        // the repeat-like toast.
        if (!TextUtils.equals("0", itemData.getUserLike())) {
            ToastUtils.show("您已点过赞,请勿重复点赞");
            return;
        }
        ((SSQRecordPresenter) presenter).praiseRecord(position, itemData);
    }

    @Override
    public void updateLike(int position, SSQRecordListBean.DataBean itemData, String msg) {
        if (itemData == null || eightTwoAdapter == null) {
            return;
        }

        Logger.i("点赞结果：  pos:" + position);
        ToastUtils.show(msg);

        // Marks the item liked and bumps its count locally instead of reloading, then redraws only
        // that row.
        itemData.setUserLike("1");
        itemData.setSumLike(itemData.getSumLike() + 1);
        eightTwoAdapter.notifyItemChanged(position);
    }

    @Override
    public void showMoreRecords(List<SSQRecordListBean.DataBean> dataBeans) {
        // Appends rather than replaces, so earlier pages stay in mData.
        page++;
        mData.addAll(dataBeans);
        eightTwoAdapter.updateData(mData, flag, redBalls, blueBalls);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops both the load-more and refresh indicators each time the base class hides loading.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
