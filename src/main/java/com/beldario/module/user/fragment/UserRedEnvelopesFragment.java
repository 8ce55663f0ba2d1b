/*
 * Lazily loaded fragment that shows one account type's red-envelope balances per city, a two-tab
 * list of details and orders, and a withdraw button. newInstance stores the account type; initData
 * reads it with the token and wires tabs, lists and listeners, and loadData asks AccountPresenter
 * for account details. The presenter answers through showAccountDetails, showEmpty or
 * showLoadError, which fill list, choose the city at selectedIndex, keep amount and that city's
 * amounts flag in step, and refresh the button and list. City and tab taps re-render from list
 * without reloading; the withdraw dialog ends in refreshAccount for cityId.
 */
package com.beldario.module.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.RedEnvelopesDetailsAdapter;
import com.beldario.module.user.adapter.UserAssetsCityItemAdapter;
import com.beldario.module.user.bean.AssetsTabEntityBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.AccountPresenter;
import com.beldario.module.user.view.AccountDetailsEmptyContract;

import java.util.ArrayList;
import java.util.List;

public class UserRedEnvelopesFragment extends BaseLazyFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnTabSelectListener, OnRefreshListener, AccountDetailsEmptyContract.View2 {
    @BindView(R2.id.infos_refresh_red)
    SmartRefreshLayout refreshRed;
    @BindView(R2.id.user_redenvelop_tab_sliding)
    CommonTabLayout redenvelopTab;
    @BindView(R2.id.rv_income_redenveture)
    RecyclerView recyclerViewRed;
    @BindView(R2.id.rv_city_reditem)
    RecyclerView rvCityRed;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.bt_extract)
    Button btExtract;
    @BindView(R2.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(R2.id.no_data_redtv)
    TextView noRedtv;
    @BindString(R2.string.usertext_redev_add)
    String usertextredevadd;
    @BindString(R2.string.usertext_redev_all)
    String usertextRedevAll;
    @BindString(R2.string.my_identity_no_win_money)
    String noAuthWechat;
    @BindString(R2.string.my_identity_no_win)
    String noRealNam;

    /**
     * detailsAdapter serves both tabs, receiving either detailsList or ordersList; cityAdapter
     * backs the horizontal city bar.
     */
    RedEnvelopesDetailsAdapter detailsAdapter;
    UserAssetsCityItemAdapter cityAdapter;

    String accountType;
    String token;
    /**
     * One bean per city, in presenter order; cityAdapter gets the same beans in the same order, so
     * a city-bar position is also an index into this list.
     */
    List<UserAccoutDetailsBean> list = new ArrayList<>();
    /**
     * ordersList and detailsList are cleared and refilled in place and handed to detailsAdapter,
     * so the adapter always holds one of these two list objects.
     */
    List<UserAccoutDetailsBean.OrdersBean> ordersList = new ArrayList<>();
    List<UserAccoutDetailsBean.DetailsBean> detailsList = new ArrayList<>();
    /**
     * Last selected tab, 0 for details and 1 for orders; onItemClick replays it through
     * onTabSelect to re-render for a newly chosen city.
     */
    private int mPosition = 0;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the selected city in list, reset to 0 on every showAccountDetails.
     */
    int selectedIndex = 0;
    /**
     * Withdrawable amount of the selected city as text; the exact string "0.00" means nothing to
     * withdraw in updateAmountsFlag and onClick, so "0" or "0.0" would count as a balance.
     */
    String amount = "0.00";
    String cityId = "";
    /**
     * Starts at -1; initData repeats the details request only when loadData or the retry tap has
     * already set it to 0.
     */
    int loadStatus = -1; //0 once loading has started


    /**
     * Delegates to the protected createUserPresenter; every call site casts presenter to
     * AccountPresenter, so an override must return one.
     */
    @Override
    protected IPresenter createPresenter() {
        return createUserPresenter();
    }

    protected AccountPresenter createUserPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_redenvelopes;
    }

    /**
     * The type goes under the key "type", which initData reads back; getArguments() is only filled
     * when the fragment is created here.
     */
    public static UserRedEnvelopesFragment newInstance(String accountType) {
        UserRedEnvelopesFragment fragment = new UserRedEnvelopesFragment();
        Bundle params = new Bundle();
        params.putString("type", accountType);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void initData() {
        accountType = getArguments().getString("type");
        token = SharedPreferencesUtil.getToken();

        // Both load-more and pull-to-refresh are switched off, so onRefresh and showMoreError are
        // not reached by user gestures.
        refreshRed.setEnableLoadMore(false);

        // Cleared first so a repeated initData does not double the tabs; tab 0 is the added-text
        // tab and tab 1 the all-text tab, matching the details and orders cases in onTabSelect.
        tabEntities.clear();
        tabEntities.add(new AssetsTabEntityBean(usertextredevadd));
        tabEntities.add(new AssetsTabEntityBean(usertextRedevAll));

        refreshRed.setEnableRefresh(false);
        redenvelopTab.setTabData(tabEntities);
        redenvelopTab.setTabSpaceEqual(true);
        // The 18dp indicator width is converted to pixels using the context's screen density.
        redenvelopTab.setIndicatorWidth(DensitysUtil.dip2px(mContext, 18.0F));
        redenvelopTab.setOnTabSelectListener(this);

        detailsAdapter = new RedEnvelopesDetailsAdapter(mContext);
        recyclerViewRed.setAdapter(detailsAdapter);
        recyclerViewRed.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayoutManager linearLayoutCity = new LinearLayoutManager(mContext);
        linearLayoutCity.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCityRed.setLayoutManager(linearLayoutCity);
        cityAdapter = new UserAssetsCityItemAdapter();
        rvCityRed.setAdapter(cityAdapter);
        // Only city taps reach onItemClick; rows in the details list have no item listener.
        cityAdapter.setOnItemClickListener(this);

        // The button and the retry view share onClick, which dispatches by view id;
        // updateExtractButton later replaces or removes the button's listener.
        btExtract.setOnClickListener(this);
        emptyView.setOnClickListener(this);

        if (loadStatus == 0) {
            ((AccountPresenter) presenter).loadAccountDetails(token, accountType);
        }
    }

    /**
     * 显示Details的数据.
     *
     * @param detailsList 详情列表
     */
    private void showDetails(List<UserAccoutDetailsBean.DetailsBean> detailsList) {
        // Copies the given details into detailsList and hands that list to the adapter even when
        // it is empty, so stale rows are cleared; a null or empty input shows the retry view
        // instead of the list.
        this.detailsList.clear();
        if (detailsList != null) {
            this.detailsList.addAll(detailsList);
        }
        if (detailsList == null || detailsList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            noRedtv.setVisibility(View.GONE);
            recyclerViewRed.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            noRedtv.setVisibility(View.GONE);
            recyclerViewRed.setVisibility(View.VISIBLE);
        }
        detailsAdapter.setData(this.detailsList);
    }

    /**
     * 显示orders的数据.
     *
     * @param ordersBeanList 订单列表
     */
    private void showOrders(List<UserAccoutDetailsBean.OrdersBean> ordersBeanList) {
        // Same as showDetails but for orders: ordersList is refilled and set on the adapter before
        // the visibility choice, which again tests the argument rather than the copy.
        ordersList.clear();
        if (ordersBeanList != null) {
            ordersList.addAll(ordersBeanList);
        }
        detailsAdapter.setData(ordersList);
        if (ordersBeanList == null || ordersBeanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            noRedtv.setVisibility(View.GONE);
            recyclerViewRed.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            noRedtv.setVisibility(View.GONE);
            recyclerViewRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // Marked before the request so a later initData knows loading has begun and repeats it.
        loadStatus = 0;
        ((AccountPresenter) presenter).loadAccountDetails(token, accountType);
    }

    @Override
    public void showMoreError(String errorMsg) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only closes the refresh indicator; no data is reloaded here.
        if (refreshRed != null) {
            refreshRed.finishRefresh();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Stored before the switch so a later city tap can redraw the same tab; positions other
        // than 0 and 1 only store the value.
        mPosition = position;
        switch (position) {
            case 0:
                // With no cities the retry view is shown; otherwise the selected city's data is
                // drawn, e.g. selectedIndex 2 on tab 1 gives showOrders(list.get(2).getOrders()).
                if (list == null || list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    noRedtv.setVisibility(View.GONE);
                    recyclerViewRed.setVisibility(View.GONE);
                } else {
                    showDetails(list.get(selectedIndex).getDetails());
                }
                break;
            case 1:
                if (list == null || list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    noRedtv.setVisibility(View.GONE);
                    recyclerViewRed.setVisibility(View.GONE);
                } else {
                    showOrders(list.get(selectedIndex).getOrders());

                }
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
        // 再次点击
    }

    @Override
    public void showAccountDetails(List<UserAccoutDetailsBean> userAccoutDetailsBean) {
        // Each delivery resets the selection to the first city and replaces list wholesale.
        selectedIndex = 0;
        list.clear();
        list.addAll(userAccoutDetailsBean);
        // With no cities, amount is zeroed, the button is disabled, the retry view is shown and
        // the city bar hidden; returning here keeps the list.get(0) calls below from running.
        if (list.isEmpty()) {
            amount = "0.00";
            updateExtractButton(false);
            showDetails(null);
            rvCityRed.setVisibility(View.GONE);
            return;
        }
        // The first city's amount drives its amounts flag and the button, e.g. "12.50" sets
        // amounts true, shows 12.50 and enables withdrawing, while "0.00" disables it.
        amount = list.get(selectedIndex).getAmount();
        cityId = list.get(selectedIndex).getCityId();
        updateAmountsFlag();
        list.get(selectedIndex).setSelect(true);
        updateExtractButton(list.get(selectedIndex).isAmounts());
        showDetails(list.get(selectedIndex).getDetails());
        // The city bar appears only with two or more cities; with one there is nothing to switch
        // between.
        if (userAccoutDetailsBean == null || userAccoutDetailsBean.size() == 0 || userAccoutDetailsBean.size() <= 1) {
            rvCityRed.setVisibility(View.GONE);
        } else {
            rvCityRed.setVisibility(View.VISIBLE);
            cityAdapter.setNewData(userAccoutDetailsBean);
        }
    }

    @Override
    public void showEmpty() {
        // Zeroes the selected city's balance locally so the button disables at once, then requests
        // fresh details; list must hold an entry at selectedIndex.
        list.get(selectedIndex).setAmount("0.00");
        amount = "0.00";
        updateAmountsFlag();
        updateExtractButton(list.get(selectedIndex).isAmounts());
        ((AccountPresenter) presenter).loadAccountDetails(token, accountType);
    }


    @Override
    public void showLoadError(String msg) {
        // Hides both lists and the city bar and disables the button; the visible retry view leads
        // back to a reload through onClick.
        emptyView.setVisibility(View.VISIBLE);
        noRedtv.setVisibility(View.GONE);
        recyclerViewRed.setVisibility(View.GONE);
        rvCityRed.setVisibility(View.GONE);
        updateExtractButton(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The city-bar position is used directly as the index into the fragment's list; the local
        // list below is the adapter's data and hides the field, hence the qualified field access
        // at 498.
        selectedIndex = position;
        List<UserAccoutDetailsBean> list = adapter.getData();
        UserAccoutDetailsBean detailsBean = (UserAccoutDetailsBean) adapter.getItem(position);
        // Tapping the already-selected city does nothing; otherwise amount and its flag are
        // updated before the button, and selectedIndex before onTabSelect, so both read the new
        // city.
        if (!detailsBean.isSelect()) {
            amount = detailsBean.getAmount();
            updateAmountsFlag();
            cityId = detailsBean.getCityId();
            updateExtractButton(UserRedEnvelopesFragment.this.list.get(selectedIndex).isAmounts());
            onTabSelect(mPosition);
            // Clears every highlight, then marks the tapped city; the toggle always yields true
            // because of the guard above, and notifyDataSetChanged redraws the bar.
            for (UserAccoutDetailsBean city : list) {
                city.setSelect(false);
            }
            detailsBean.setSelect(!detailsBean.isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新可提取金额
     */
    public void updateAmountsFlag() {
        // Exact string comparison: only "0.00" marks the selected city as having no withdrawable
        // amount.
        if ("0.00".equals(amount)) {
            list.get(selectedIndex).setAmounts(false);
        } else {
            list.get(selectedIndex).setAmounts(true);
        }
    }

    /**
     * 更新按钮可不可点
     */
    public void updateExtractButton(boolean selected) {
        // When enabled the label shows amount; when disabled it shows "0.00" whatever amount holds
        // and the button's listener is removed.
        if (selected) { //有金额
            tvMoney.setText(amount);
            btExtract.setOnClickListener(this);
            btExtract.setEnabled(true);
            btExtract.setTextColor(Color.parseColor("#FE4042"));
        } else {
            tvMoney.setText("0.00");
            btExtract.setOnClickListener(null);
            btExtract.setEnabled(false);
            btExtract.setTextColor(Color.parseColor("#66000000"));
        }
    }

    @Override
    @ClickLimit(1000)
    public void onClick(View view) {
        // Both ids are checked separately; the button branch runs only when amount is not "0.00".
        final int id = view.getId();
        if (id == R.id.bt_extract) {
            if (!"0.00".equals(amount)) {
                // Checks run in order: no WeChat auth leads to settings, a real-name flag other
                // than 1 leads to certification, and each of those closes the host activity on
                // confirm.
                if (BaseApplication.getInstance().getAuthWechat() == 0) {
                    ShowDialogUtils.showTwoDialog(getActivity(), noAuthWechat, "确定", new ShowDialogUtils.ShowDialogClickListener() {
                        @Override
                        public void pickDefinite(CustomDialog dialog, View view) {
                            StartActUtils.startAct("/user/SettingActivity");
                            getActivity().finish();
                        }
                    });
                } else if (BaseApplication.getInstance().getRealName() != 1) {
                    ShowDialogUtils.showTwoDialog(getActivity(), noRealNam, "确定", new ShowDialogUtils.ShowDialogClickListener() {
                        @Override
                        public void pickDefinite(CustomDialog dialog, View view) {
                            StartActUtils.startAct("/user/CertificationActivity");
                            getActivity().finish();
                        }
                    });
                } else {
                    // Otherwise the confirmation shows the current amount, e.g. 8.00, and
                    // confirming asks the presenter to withdraw for the selected cityId.
                    ShowDialogUtils.showTwoDialog(getActivity(), String.format("您当前可提现金额为%s元，点击确定提现到微信红包", amount), "确定", new ShowDialogUtils.ShowDialogClickListener() {
                        @Override
                        public void pickDefinite(CustomDialog dialog, View view) {
                            ((AccountPresenter) presenter).refreshAccount(token, cityId);
                        }
                    });
                }
            }
        }
        if (id == R.id.empty_retry_view) {
            // The retry view marks loading as started and requests the details again.
            loadStatus = 0;
            ((AccountPresenter) presenter).loadAccountDetails(token, accountType);
        }
    }
}
