/*
 * Shows the user's guessing records as a vertical list. initView attaches a LinearLayoutManager
 * and a CompetitionListItemAdapter to the bound RecyclerView, then asks the GuessingListPresenter
 * to load the list with the stored token. The presenter answers through showGuessingList, which
 * either hands the items to the adapter or switches to the empty state. loadingClick repeats the
 * same load after the base class has handled the tap.
 */
package com.beldario.module.information.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.information.mvp.adapter.CompetitionListItemAdapter;
import com.beldario.module.information.mvp.bean.GuessingListBean;
import com.beldario.module.information.mvp.bean.NewsInfoBean;
import com.beldario.module.information.mvp.presenter.GuessingListPresenter;
import com.beldario.module.information.mvp.view.GuessingListContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 竞猜记录
 */
@Route(path = "/information/CompetitionListActivity")
public class CompetitionListActivity extends BaseMVPActivity implements GuessingListContract.GuessingListView {


    @BindView(R.id.conpelist_recycler)
    RecyclerView conpelist;
    CompetitionListItemAdapter competitionAdapter;
    private List<NewsInfoBean.ItemsBean> mData = new ArrayList<>();

    /**
     * Read once when the activity object is created. The first load and every retry send this same
     * value, so a token saved afterwards is not used here.
     */
    private String token = SharedPreferencesUtil.getToken();

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_competitionlist;
    }

    @Override
    protected void initView() {
        conpelist.setLayoutManager(new LinearLayoutManager(this));
        competitionAdapter = new CompetitionListItemAdapter(this);
        conpelist.setAdapter(competitionAdapter);
        ((GuessingListPresenter) presenter).loadGuessingList(token);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText("竞猜记录")
                .setToolbarLitener(this)
                .build();
    }

    /**
     * initView and loadingClick cast the base presenter to GuessingListPresenter, so an override
     * must return that type or a subclass of it.
     */
    protected GuessingListPresenter newPresenter() {
        return new GuessingListPresenter();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        ((GuessingListPresenter) presenter).loadGuessingList(token);
    }

    @Override
    public void showGuessingList(GuessingListBean guessingListBean) {

        // A null bean, null items or an empty item list all show the empty state. In that case the
        // adapter is not touched and keeps whatever it already held.
        if (guessingListBean != null && guessingListBean.getItems() != null && guessingListBean.getItems().size() > 0) {
            competitionAdapter.setData(guessingListBean.getItems());
        } else {
            showEmpty();
        }
    }
}
