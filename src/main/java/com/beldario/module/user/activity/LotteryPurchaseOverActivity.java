/*
 * Lists the orders carried by the UserAccoutDetailsBean passed in under "key". initView attaches a
 * LotterypurDetailsAdapter to a vertical RecyclerView. It then either shows the empty state or
 * hands the adapter the orders, the literal 1 and the city name of the bean. Nothing is loaded
 * here: the presenter is an IdlePresenter and the loading callbacks do nothing.
 */
package com.beldario.module.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.LotterypurDetailsAdapter;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.bean.VoucherDetailBean;
import com.beldario.module.user.presenter.IdlePresenter;
import com.beldario.module.user.view.SimpleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/LotteryPurchaseOverActivity")
public class LotteryPurchaseOverActivity extends BaseMVPActivity implements SimpleView {
    @BindView(R2.id.infos_refresh_lotteryover)
    SmartRefreshLayout refreshLotteryover;
    @BindView(R2.id.rv_income_lotteryover)
    RecyclerView recyclerLotteryover;
    /**
     * Package-private, so the injector in this package can assign it. initView reads it with no
     * null check, so the extra is required.
     */
    @Autowired(name = "key")
    UserAccoutDetailsBean accountDetails;
    LotterypurDetailsAdapter adapter;
    List<VoucherDetailBean.DetailsBean.CouponsBean> coupons = new ArrayList<>();
    @Override
    protected IPresenter createPresenter() {
        return createLotteryPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lotterypurchaseover;
    }

    @Override
    protected void initView() {
        adapter = new LotterypurDetailsAdapter(mContext);
        recyclerLotteryover.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerLotteryover.setAdapter(adapter);
        // A null list and an empty list both go to showEmpty, and the adapter is then given no
        // data.
        if (accountDetails.getOrders()==null||accountDetails.getOrders().size()==0){
            showEmpty();
        }else {
            adapter.setData(accountDetails.getOrders(), 1,accountDetails.getCityName());
        }
    }

    /**
     * Factory behind createPresenter.
     */
    protected IdlePresenter createLotteryPresenter() {
        return new IdlePresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // The toolbar title is the bound resource string lotterypuroverTitle.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(lotterypuroverTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @BindString(R2.string.user_lotterypurover_title)
    String lotterypuroverTitle;
}
