/*
 * Shows material awards by city on a two-page pager, winning at position 0 and exchange at
 * position 1, with a sliding tab bar and a horizontal city strip. AccountListPresenter loads the
 * account list with the stored token and the "type" argument. showAccountDetails stores the list,
 * selects the first city and hands it to the winning page. Tab selection and city clicks both send
 * cityList and selectedIndex to the page named by mPosition, so the two stay in step with the
 * visible tab.
 */
package com.beldario.module.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.UserAssetsCityItemAdapter;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.view.AccountListContract;
import com.beldario.module.user.presenter.AccountListPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserMaterialAwardsFragment extends BaseLazyFragment implements BaseQuickAdapter
    .OnItemClickListener, OnTabSelectListener, AccountListContract.View2{

  @BindView(R2.id.tab_materawards)
  SlidingTabLayout tabMaterawards;
  @BindView(R2.id.viewpager_materawards)
  SwitchSlideViewPager viewpagerMaterawards;

  @BindView(R2.id.rv_city_mater)
  RecyclerView rvCitymater;
  UserAssetsCityItemAdapter cityAdapter;

  /**
   * Page titles, used in setupPager in the same order the pages are added.
   */
  @BindString(R2.string.material_title_one)
  String materialTitleone;
  @BindString(R2.string.material_title_two)
  String materialTitletwo;

  MaterialWinningFragment winningFragment;
  MaterialExchangeFragment exchangeFragment;

  /**
   * Position in cityList of the chosen city; passed to whichever page is shown.
   */
  int selectedIndex = 0;
  String cityId = "";

  String accountType;
  String token;


  /**
   * Starts at -1; loadData and loadingClick set it to 0, and initData issues its own list load
   * only when one of those already ran.
   */
  int pendingLoad = -1;

  List<UserAccoutDetailsBean> cityList = new ArrayList<>();

  public static UserMaterialAwardsFragment newInstance(String type) {
    UserMaterialAwardsFragment fragment = new UserMaterialAwardsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_materawards;
  }

  @Override
  protected IPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected void initData() {
    // The pager gets its adapter before the tab bar is attached, since setViewPager reads the
    // pager's adapter and titles.
    setupPager(viewpagerMaterawards);
    tabMaterawards.setTabSpaceEqual(true);
    tabMaterawards.setFillViewport(true);
    // An 18 dp indicator width converted to pixels for the current screen density.
    tabMaterawards.setIndicatorWidth(DensitysUtil.dip2px(mContext, 18));
    tabMaterawards.setViewPager(viewpagerMaterawards);
    tabMaterawards.setOnTabSelectListener(this);
    viewpagerMaterawards.setCurrentItem(0);

    accountType = getArguments().getString("type");
    token = SharedPreferencesUtil.getToken();

    RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
    ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
    rvCitymater.setLayoutManager(manager);
    cityAdapter = new UserAssetsCityItemAdapter();
    rvCitymater.setAdapter(cityAdapter);
    cityAdapter.setOnItemClickListener(this);

    if (pendingLoad == 0)
      ((AccountListPresenter) presenter).loadAccountList(token, accountType);
  }

  protected AccountListPresenter newPresenter() {
    return new AccountListPresenter();
  }

  private void setupPager(ViewPager viewPager) {
    winningFragment = new MaterialWinningFragment();
    exchangeFragment = new MaterialExchangeFragment();

    // The child fragment manager ties both pages to this fragment; adding winning then exchange
    // gives positions 0 and 1, matching onTabSelect.
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
    adapter.addPage(winningFragment, materialTitleone);
    adapter.addPage(exchangeFragment, materialTitletwo);
    viewPager.setAdapter(adapter);
  }


  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    selectedIndex = position;
    List<UserAccoutDetailsBean> cityList = adapter.getData();
    UserAccoutDetailsBean accoutDetailsBean = (UserAccoutDetailsBean) adapter.getItem(position);
    // Tapping the selected city does nothing. Otherwise all flags are cleared, this city is
    // flagged, and the current tab's page is refreshed; on tab 1, tapping position 2 calls
    // exchangeFragment.showOrders with index 2.
    if (!accoutDetailsBean.isSelect()) {
      for (UserAccoutDetailsBean bean : cityList) {
        bean.setSelect(false);
      }
      accoutDetailsBean.setSelect(!accoutDetailsBean.isSelect());
      cityId = accoutDetailsBean.getCityId();
      // onTabSelect reads the field cityList and the selectedIndex just set, not the adapter's
      // list.
      onTabSelect(mPosition);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onTabReselect(int pos) {

  }

  /**
   * Last tab selected; starts at 0 to match setCurrentItem(0) in initData.
   */
  private int mPosition = 0;

  @Override
  public void onTabSelect(int pos) {
    mPosition = pos;
    // Positions other than 0 and 1 update no page.
    switch (pos) {
      case 0:
        winningFragment.showDetails(cityList, selectedIndex);
        break;
      case 1:
        exchangeFragment.showOrders(cityList, selectedIndex);
        break;
    }
  }

  @Override
  public void showAccountDetails(List<UserAccoutDetailsBean> cityList) {
    // Every new list resets to the first city. Element 0 is read only when the list has a city.
    selectedIndex = 0;
    this.cityList.clear();
    this.cityList.addAll(cityList);
    if (!cityList.isEmpty()) {
      cityId = cityList.get(selectedIndex).getCityId();
    }
    // The winning page is refreshed whatever tab is shown, and also for an empty list.
    winningFragment.showDetails(cityList, selectedIndex);

    if (!cityList.isEmpty()) {
      // Flags the bean in the caller's list; addAll copied references, so this.cityList holds the
      // same flagged bean.
      cityList.get(selectedIndex).setSelect(true);
    }
    // The strip appears only for two or more cities, since one city needs no switching.
    if (this.cityList == null || this.cityList.size() == 0 || this.cityList.size() <= 1) {
      rvCitymater.setVisibility(View.GONE);
    } else {
      rvCitymater.setVisibility(View.VISIBLE);
      cityAdapter.setNewData(this.cityList);
    }
  }

  @Override
  public void showLoadError(String e) {

  }

  @Override
  public void loadingClick() {
    // After the base class handles the retry, the list is requested again and marked for initData.
    super.loadingClick();
    pendingLoad = 0;
    ((AccountListPresenter) presenter).loadAccountList(token, accountType);
  }

  @Override
  protected void loadData() {
    pendingLoad = 0;
    ((AccountListPresenter) presenter).loadAccountList(token, accountType);
  }

  /**
   * Pages and titles sit in parallel lists: addPage appends to both, so index i in each refers to
   * the same page. getItem returns the stored instances rather than creating new ones.
   */
  static class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    private void addPage(Fragment fragment, String title) {
      mFragments.add(fragment);
      titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}
