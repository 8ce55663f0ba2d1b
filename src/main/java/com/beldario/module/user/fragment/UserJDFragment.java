/*
 * Lazily loaded fragment that shows per-city account data for one account type under two tabs: tab
 * 0 lists detail records in rv_income_jd and tab 1 lists orders in rvjdwinn. initData wires the
 * adapters and reads the token and the "type" argument. loadData and the retry click ask
 * AccountDetailsPresenter for the account list, which comes back through showAccountDetails,
 * showLoadError or showEmpty. accountList, selectedIndex and mPosition are shared state: city
 * clicks set selectedIndex, tab clicks set mPosition, and onTabSelect redraws from both. The
 * extract button checks real-name status and submits the selected city's cityId.
 */
package com.beldario.module.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.adapter.JDWinninAdapter;
import com.beldario.module.user.adapter.UserAssetsCityItemAdapter;
import com.beldario.module.user.bean.AssetsTabEntityBean;
import com.beldario.module.user.bean.JDlWinningBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.AccountDetailsPresenter;
import com.beldario.module.user.view.AccountDetailsContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

public class UserJDFragment extends BaseLazyFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnTabSelectListener, JDWinninAdapter.OnWinninItemListener, AccountDetailsContract.View2{

    @BindView(R.id.infos_refresh_jd)
    SmartRefreshLayout refreshJD;
    /**
     * Two tabs, built in initData from usertextJDadd and usertextJDAll; their positions 0 and 1
     * select the branches of onTabSelect.
     */
    @BindView(2131493720)
    CommonTabLayout jDTab;
    @BindView(R.id.bt_extract_jd)
    Button btExtractJd;
    @BindView(2131493647)
    TextView tv_money;
    @BindView(2131493452)
    RecyclerView rv_income_jd;
    @BindView(2131493445)
    RecyclerView rvJDCity;
    @BindView(2131493453)
    RecyclerView rvjdwinn;
    /**
     * Mode 1 adapter for tab 1 (orders); detailsAdapter below is mode 0 for tab 0 (details).
     */
    JDWinninAdapter ordersAdapter = null;
    JDWinninAdapter detailsAdapter = null;
    @BindView(R.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(2131493354)
    TextView noRedtv;
    @BindString(2132082954)
    String usertextJDadd;
    @BindString(2132082955)
    String usertextJDAll;
    @BindString(2132082831)
    String noRealNam;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<JDlWinningBean.DetailsBean> detailItems = new ArrayList<>();
    String token;
    String accountType;
    UserAssetsCityItemAdapter cityAdapter;
    /**
     * Index into accountList of the selected city; showAccountDetails resets it to 0 and
     * onItemClick sets it.
     */
    int selectedIndex = 0;
    String cityId = "";
    /**
     * Starts at -1; loadData and the retry click set it to 0, and initData only sends a request
     * when it is already 0.
     */
    int loadStatus = -1;
    /**
     * Compared as the literal text "0.00" to mean nothing to extract, so "0" or "0.0" counts as
     * nonzero and keeps extraction possible.
     */
    String amount="0.00";

    /**
     * Last tab chosen; showAccountDetails and onItemClick replay it so the visible tab follows new
     * data.
     */
    private int mPosition = 0;

    /**
     * Cleared and refilled in place rather than replaced, and handed to cityAdapter as its data.
     */
    List<UserAccoutDetailsBean> accountList = new ArrayList<UserAccoutDetailsBean>();

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(2131493062)
    @ClickLimit(1000)
    public void onViewClicked(View view) {
        // Reacts only when the clicked view is the empty view, then reloads with the stored token
        // and type.
        if (view.getId() == com.beldario.module.user.R.id.empty_retry_view) {
            loadStatus = 0;
            ((AccountDetailsPresenter) presenter).loadAccountDetails(token,accountType);
        }
    }

    protected AccountDetailsPresenter newPresenter() {
        return new AccountDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.fragment_jd;
    }

    /**
     * The type travels in the arguments under "type"; a fragment made without this factory has no
     * arguments, and initData's getArguments().getString throws NullPointerException.
     */
    public static UserJDFragment newInstance(String type) {
        UserJDFragment fragment = new UserJDFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        refreshJD.setEnableRefresh(false);
        refreshJD.setEnableLoadMore(false);

        // Read once here; every later request reuses this token.
        token = SharedPreferencesUtil.getToken();
        accountType = getArguments().getString("type");

        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        // Horizontal strip of cities; clicks on it go to onItemClick.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJDCity.setLayoutManager(manager);
        cityAdapter = new UserAssetsCityItemAdapter();
        rvJDCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);

        btExtractJd.setOnClickListener(this);

        // Cleared first so a second initData does not add a third and fourth tab.
        tabEntities.clear();
        tabEntities.add(new AssetsTabEntityBean(usertextJDadd));
        tabEntities.add(new AssetsTabEntityBean(usertextJDAll));
        jDTab.setTabData(tabEntities);
        jDTab.setTabSpaceEqual(true);
        jDTab.setIndicatorWidth(DensitysUtil.dip2px(mContext,18));
        jDTab.setOnTabSelectListener(this);

        // Mode 0 adapter whose callback is this fragment's onAdapterAction, which does nothing.
        detailsAdapter = new JDWinninAdapter(this::onAdapterAction,0,getContext());

        ordersAdapter = new JDWinninAdapter(new JDWinninAdapter.OnWinninItemListener() {
            @Override
            public void onAdapterAction() {
            }
        },1,getContext());

        rv_income_jd.setLayoutManager(new LinearLayoutManager(mContext));
        rv_income_jd.setAdapter(detailsAdapter);
        rv_income_jd.setVisibility(View.VISIBLE);
        rvjdwinn.setLayoutManager(new LinearLayoutManager(mContext));
        rvjdwinn.setAdapter(ordersAdapter);

        if (loadStatus==0){
            ((AccountDetailsPresenter) presenter).loadAccountDetails(token,accountType);
        }
    }

    @Override
    protected void loadData() {
        loadStatus = 0;
        ((AccountDetailsPresenter) presenter).loadAccountDetails(token,accountType);
    }

    public void onAdapterAction() {
    }

    /**
     * Chooses which list or the empty view to show for the selected city. Example: a city with no
     * details and 3 orders shows the empty view on tab 0, and rvjdwinn with 3 rows on tab 1.
     */
    @Override
    public void onTabSelect(int position) {
        mPosition = position;
        switch (position) {
            case 0:
                // Size is checked before get(selectedIndex), so an empty accountList falls to the
                // empty view instead of throwing.
                if (accountList!=null && accountList.size()!=0 && accountList.get(selectedIndex).getDetails()!=null && accountList.get(selectedIndex).getDetails().size()!=0) {
                    rv_income_jd.setVisibility(View.VISIBLE);
                    rvjdwinn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    noRedtv.setVisibility(View.GONE);
                    detailsAdapter.setData(accountList.get(selectedIndex).getDetails(),0);
                }else {
                    rv_income_jd.setVisibility(View.GONE);
                    rvjdwinn.setVisibility(View.GONE);
                    noRedtv.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Same guard with inverted sense: any missing or empty piece shows the empty view.
                if (accountList==null || accountList.size()==0 || accountList.get(selectedIndex).getOrders()==null||accountList.get(selectedIndex).getOrders().size()==0) {
                    rv_income_jd.setVisibility(View.GONE);
                    rvjdwinn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    noRedtv.setVisibility(View.GONE);
                }else {
                    ordersAdapter.setData(accountList.get(selectedIndex).getOrders(),1);
                    rv_income_jd.setVisibility(View.GONE);
                    rvjdwinn.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    noRedtv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }


    @Override
    public void showAccountDetails(List<UserAccoutDetailsBean> list) {
        // An empty list shows the empty view; otherwise get(selectedIndex) below reads index 0.
        selectedIndex = 0;
        // The incoming list must be non-null, since addAll(null) throws NullPointerException.
        accountList.clear();
        accountList.addAll(list);
        if (accountList.isEmpty()) {
            amount = "0.00";
            // Disabling also sets tv_money to "0.00", and onTabSelect then shows the empty view.
            setExtractEnabled(false);
            onTabSelect(mPosition);
            rvJDCity.setVisibility(View.GONE);
            return;
        }
        // The first city becomes the selection: its amount and cityId are taken and its select
        // flag set before the tabs redraw.
        amount = accountList.get(selectedIndex).getAmount();
        cityId = accountList.get(selectedIndex).getCityId();
        accountList.get(selectedIndex).setSelect(true);
        tv_money.setText(amount);
        onTabSelect(mPosition);
        // Reduces to size above 1: one city hides the strip, two or more show it with accountList
        // as data.
        if (list!=null && list.size()!=0 && list.size()>1) {
            rvJDCity.setVisibility(View.VISIBLE);
            cityAdapter.setNewData(accountList);
        } else {
            rvJDCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadError(String error) {
        // Hides both lists, shows the empty view for retry and turns the extract button off.
        rv_income_jd.setVisibility(View.GONE);
        rvjdwinn.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        noRedtv.setVisibility(View.GONE);
        setExtractEnabled(false);
    }

    @Override
    public void showMoreError(String error) {

    }

    @Override
    public void showEmpty() {
        // Reads accountList.get(selectedIndex), so the list must be non-empty when this runs.
        // Trace: amount becomes "0.00", updateAmountState sets amounts false,
        // setExtractEnabled(false) shows "0.00", then a reload is sent.
        accountList.get(selectedIndex).setAmount("0.00");
        amount = "0.00";
        updateAmountState();
        setExtractEnabled(accountList.get(selectedIndex).isAmounts());
        ((AccountDetailsPresenter) presenter).loadAccountDetails(token,accountType);
    }

    /**
     * Sets the selected account's amounts flag from the amount text; only the literal "0.00"
     * counts as empty.
     */
    public void updateAmountState() {
        //更新提取按钮状态
        if (amount.equals("0.00")){
            accountList.get(selectedIndex).setAmounts(false);
        }else {
            accountList.get(selectedIndex).setAmounts(true);
        }
    }

    public void setExtractEnabled(boolean enabled) {
        // Enabling restores the click listener and red text; disabling also removes the listener,
        // so clicks reach onClick only while enabled.
        if (enabled) {
            tv_money.setText(amount);
            btExtractJd.setOnClickListener(this);
            btExtractJd.setTextColor(Color.parseColor("#FE4042"));
            btExtractJd.setEnabled(true);
        } else {
            tv_money.setText("0.00");
            btExtractJd.setEnabled(false);
            btExtractJd.setOnClickListener(null);
            btExtractJd.setTextColor(Color.parseColor("#66000000"));
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Set before the select check, so clicking the already selected city still sets the same
        // index.
        selectedIndex = position;
        List<UserAccoutDetailsBean> data = adapter.getData();
        UserAccoutDetailsBean accountBean = (UserAccoutDetailsBean) adapter.getItem(position);
        // Clicking the already selected city changes nothing else.
        if (!accountBean.isSelect()) {
            amount = accountBean.getAmount();
            cityId = accountBean.getCityId();
            tv_money.setText(amount);
            onTabSelect(mPosition);
            // All flags are cleared first, so the toggle below always sets the clicked city to
            // selected.
            for (UserAccoutDetailsBean user:data) {
                user.setSelect(false);
            }
            //更新选中列表状态
            accountBean.setSelect(!accountBean.isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    @ClickLimit(1000)
    @Override
    public void onClick(View v) {
        if (v.getId() == com.beldario.module.user.R.id.bt_extract_jd) {
            // Any real-name value other than 1 shows a confirm dialog whose positive action opens
            // the certification route and finishes the host activity.
            if (BaseApplication.getInstance().getRealName() != 1) {
                ShowDialogUtils.showTwoDialog(getActivity(), noRealNam, "确定", new ShowDialogUtils.ShowDialogClickListener() {
                    @Override
                    public void pickDefinite(CustomDialog c, View v) {
                        StartActUtils.startAct("/user/CertificationActivity");
                        getActivity().finish();
                    }
                });
                return;
            }
            // Submits only with a nonzero amount, sending the cityId of the selected city.
            if (!amount.equals("0.00")) {
                ((AccountDetailsPresenter) presenter).submitAccountOperation(token,cityId);
            }
        }
    }
}
