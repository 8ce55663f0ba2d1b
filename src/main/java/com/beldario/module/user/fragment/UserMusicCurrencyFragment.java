/*
 * Lazily loaded fragment that shows a currency balance for one of several city accounts, with a
 * two-tab list under it: tab 0 shows the account's details and tab 1 its orders. loadData and the
 * retry click ask an AccountHistoryPresenter for the account history, and results come back
 * through showAccountDetails or showLoadError. showAccountDetails stores the accounts, selects the
 * first one, shows its amount and redraws the current tab through onTabSelect. Clicking a city in
 * the horizontal list changes selectedIndex and redraws the same way. selectedIndex, mPosition and
 * cityAccounts are the state these methods share.
 */
package com.beldario.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.RedEnvelopesDetailsAdapter;
import com.beldario.module.user.adapter.UserAssetsCityItemAdapter;
import com.beldario.module.user.bean.AssetsTabEntityBean;
import com.beldario.module.user.bean.RedEnvelopesInForBean;
import com.beldario.module.user.bean.RedEnvelopesWithdrawRDBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.AccountHistoryPresenter;
import com.beldario.module.user.view.AccountDetailsMoreContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐币
 */
public class UserMusicCurrencyFragment extends BaseLazyFragment
    implements BaseQuickAdapter.OnItemClickListener,
    OnTabSelectListener, OnRefreshListener, AccountDetailsMoreContract.View2 {

  @BindView(2131493340)
  ImageView musiccurrencyBanner;
  @BindView(2131493341)
  RelativeLayout musiccurrencyBannerll;
  @BindView(2131493342)
  TextView musiccurrencyNum;
  @BindView(R.id.infos_refresh_msiccu)
  SmartRefreshLayout refreshMusiccu;
  @BindView(2131493721)
  CommonTabLayout musiccuTab;
  @BindView(2131493456)
  RecyclerView recyclerViewMusiccu;
  @BindView(2131493448)
  RecyclerView rvCitymuic;
  @BindView(R.id.empty_retry_view)
  RelativeLayout emptyView;
  @BindView(2131493354)
  TextView noRedtv;

  @BindString(2132082964)
  String usertextredevadd;
  @BindString(2132082965)
  String usertextRedevAll;
  @BindString(2132082831)
  String noRealNam;
  /**
   * Taken from the "type" argument in initData and sent with every history request.
   */
  String accountType;

  RedEnvelopesDetailsAdapter redEnvelopesDetailsAdapter;
  List<RedEnvelopesInForBean.DetailsBean.IncomeListBean> incomeList = new ArrayList<>();
  List<RedEnvelopesWithdrawRDBean.DataBean> withdrawList = new ArrayList<>();

  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(); //TAB 总集合

  /**
   * Index into cityAccounts of the city whose balance and lists are shown. Each load resets it to
   * 0, and city clicks change it.
   */
  int selectedIndex = 0;

  /**
   * Stays empty until an account is loaded, and the banner click passes it on.
   */
  String cityId = "";
  String token;
  /**
   * Starts at -1. It becomes 0 once loadData or the retry click has requested data, and initData
   * reloads only in that case.
   */
  int loadFlag = -1;
  /**
   * Balance of the selected account, shown with a "个" suffix.
   */
  String amount = "0.00";

  UserAssetsCityItemAdapter cityItemAdapter;

  @Override
  protected IPresenter createPresenter() {
    return newPresenter();
  }

  protected AccountHistoryPresenter newPresenter() {
    return new AccountHistoryPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R2.layout.fragment_musiccurrency;
  }

  public static UserMusicCurrencyFragment newInstance(String type) {
    UserMusicCurrencyFragment fragment = new UserMusicCurrencyFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Holds the loaded accounts. onItemClick uses the adapter position directly as an index into
   * this list.
   */
  List<UserAccoutDetailsBean> cityAccounts = new ArrayList<>();

  /**
   * Index of the selected tab, 0 or 1. It is replayed through onTabSelect whenever the data or the
   * selected city changes.
   */
  private int mPosition = 0;

  @Override
  protected void initData() {
    // Expects the fragment to come from newInstance, because getArguments returns null when no
    // arguments were set.
    accountType = getArguments().getString("type");
    token = SharedPreferencesUtil.getToken();

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvCitymuic.setLayoutManager(linearLayoutManager);//不设置就是竖立着滑动的  。。。。。

    cityItemAdapter = new UserAssetsCityItemAdapter();
    rvCitymuic.setAdapter(cityItemAdapter);
    cityItemAdapter.setOnItemClickListener(this);

    // Both pull gestures end up disabled, so onRefresh has nothing to load.
    refreshMusiccu.setEnableLoadMore(false);
    tabEntities.clear();
    tabEntities.add(new AssetsTabEntityBean(usertextRedevAll));
    tabEntities.add(new AssetsTabEntityBean(usertextredevadd));
    refreshMusiccu.setOnRefreshListener(this);
    refreshMusiccu.setEnableRefresh(false);
    musiccuTab.setTabData(tabEntities);
    musiccuTab.setTabSpaceEqual(true);
    // The 18dp indicator width is converted to pixels for the current density.
    musiccuTab.setIndicatorWidth(DensitysUtil.dip2px(mContext, 18));
    musiccuTab.setOnTabSelectListener(this);

    redEnvelopesDetailsAdapter = new RedEnvelopesDetailsAdapter(mContext);
    recyclerViewMusiccu.setAdapter(redEnvelopesDetailsAdapter);
    recyclerViewMusiccu.setLayoutManager(new LinearLayoutManager(mContext));

    musiccurrencyBannerll.setOnClickListener(new View.OnClickListener() {
      @ClickLimit(value = 2000)
      @Override
      public void onClick(View v) {
        // Without real-name verification, offer to go to the certification page first
        if (BaseApplication.getInstance().getRealName() != 1) {
          // Confirming opens the certification page and finishes the host activity.
          ShowDialogUtils
              .showTwoDialog(UserMusicCurrencyFragment.this.getActivity(), noRealNam, "确定",
                  new ShowDialogUtils.ShowDialogClickListener() {
                    @Override
                    public void pickDefinite(CustomDialog dialog, View view) {
                      StartActUtils.startAct("/user/CertificationActivity");
                      UserMusicCurrencyFragment.this.getActivity().finish();
                    }
                  });
        } else {
          // Passes cityId, which is still an empty string if no account has loaded yet.
          StartActUtils.startActMusicCurrency(UserMusicCurrencyFragment.this.getActivity(), cityId);
        }
      }
    });

    if (loadFlag == 0) {
      ((AccountHistoryPresenter) presenter).loadAccountHistory(token, accountType);
    }
  }

  @Override
  protected void loadData() {
    loadFlag = 0;
    ((AccountHistoryPresenter) presenter).loadAccountHistory(token, accountType);
  }

  @Override
  public void onTabSelect(int position) {
    mPosition = position;

    switch (position) {

      case 0:

        // The checks short-circuit in this order, so get(selectedIndex) is never reached when the
        // list is empty.
        if (cityAccounts == null || cityAccounts.size() == 0
            || cityAccounts.get(selectedIndex) == null
            || cityAccounts.get(selectedIndex).getDetails().size() == 0) {
          recyclerViewMusiccu.setVisibility(View.GONE);
          emptyView.setVisibility(View.VISIBLE);
          noRedtv.setVisibility(View.GONE);
        } else {
          redEnvelopesDetailsAdapter.setData(cityAccounts.get(selectedIndex).getDetails());
          recyclerViewMusiccu.setVisibility(View.VISIBLE);
          emptyView.setVisibility(View.GONE);
          noRedtv.setVisibility(View.GONE);
        }

        break;
      case 1:
        if (cityAccounts == null || cityAccounts.size() == 0
            || cityAccounts.get(selectedIndex) == null
            || cityAccounts.get(selectedIndex).getOrders().size() == 0) {
          recyclerViewMusiccu.setVisibility(View.GONE);
          emptyView.setVisibility(View.VISIBLE);
          noRedtv.setVisibility(View.GONE);
        } else {
          // Each order is given item type 4 before it goes to the shared adapter. The type stays
          // set on the stored beans, so switching tabs again repeats the work harmlessly.
          for (int i = 0; i < cityAccounts.get(selectedIndex).getOrders().size(); i++) {
            cityAccounts.get(selectedIndex).getOrders().get(i)
                .setItemType(4);
          }
          redEnvelopesDetailsAdapter.setData(cityAccounts.get(selectedIndex).getOrders());
          recyclerViewMusiccu.setVisibility(View.VISIBLE);
          emptyView.setVisibility(View.GONE);
          noRedtv.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Tapping the active tab again does nothing.
   */
  @Override
  public void onTabReselect(int position) {

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // The view field may already be cleared by unbind, hence the null check.
    if (refreshMusiccu != null) {
      refreshMusiccu.finishRefresh();
    }
  }

  @Override
  public void showAccountDetails(List<UserAccoutDetailsBean> accounts) {
    // Every load reselects the first account. An empty list shows the empty view, because get(0)
    // on an empty list throws IndexOutOfBoundsException.
    selectedIndex = 0;
    cityAccounts.clear();
    cityAccounts.addAll(accounts);
    if (cityAccounts.isEmpty()) {
      amount = "0.00";
      musiccurrencyNum.setText(String.format("%s个", amount));
      onTabSelect(mPosition);
      rvCitymuic.setVisibility(View.GONE);
      return;
    }
    // Reads the parameter list, which holds the same elements in the same order as cityAccounts
    // after addAll.
    cityId = accounts.get(selectedIndex).getCityId();
    amount = accounts.get(selectedIndex).getAmount();
    musiccurrencyNum.setText(String.format("%s个", amount));
    // Marks the first city as highlighted for the city list.
    cityAccounts.get(selectedIndex).setSelect(true);
    onTabSelect(mPosition);
    // In effect this tests size > 1: with a single account, the city picker is hidden.
    if (null != cityAccounts && cityAccounts.size() != 0 && cityAccounts.size() > 1) {
      rvCitymuic.setVisibility(View.VISIBLE);
      cityItemAdapter.setNewData(cityAccounts);
    } else {
      rvCitymuic.setVisibility(View.GONE);
    }


  }

  @Override
  public void showLoadError(String err) {
    // The error text is ignored, and only the empty view is shown, which also serves as the retry
    // button.
    recyclerViewMusiccu.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    noRedtv.setVisibility(View.GONE);
  }

  @OnClick(2131493062)
  @ClickLimit(value = 1000)
  public void onViewClicked(View view) {
    // Only the retry view triggers a reload.
    if (view.getId() != R2.id.empty_retry_view) return;
    loadFlag = 0;
    ((AccountHistoryPresenter) presenter).loadAccountHistory(token, accountType);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Example with three cities: clicking position 2 clears every flag, marks 2, shows its amount
    // and redraws the current tab from cityAccounts.get(2). Clicking the city already selected
    // returns early, and selectedIndex keeps the same value.
    selectedIndex = position;
    List<UserAccoutDetailsBean> data = adapter.getData();
    UserAccoutDetailsBean bean = (UserAccoutDetailsBean) adapter.getItem(position);
    if (bean.isSelect()) return;
    for (UserAccoutDetailsBean b : data) {
      b.setSelect(false);
    }
    // At this point isSelect is false because of the early return, so this always sets it to true.
    bean.setSelect(!bean.isSelect());
    cityId = bean.getCityId();
    amount = bean.getAmount();
    musiccurrencyNum.setText(String.format("%s个", amount));
    adapter.notifyDataSetChanged();
    onTabSelect(mPosition);
  }
}
