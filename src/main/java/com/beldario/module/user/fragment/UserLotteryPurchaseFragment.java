/*
 * Shows lottery purchase details grouped by city, loaded lazily through AccountStatementPresenter
 * with the stored token and the "type" argument. The presenter's list arrives in
 * showAccountDetails, which copies it into cityList, selects the first city and fills the vertical
 * details list. A horizontal city strip, shown only for two or more cities, switches which city's
 * details are listed. Choosing a detail item records its balance and asks the presenter for an
 * account note. showRefreshError turns its string into a bitmap shown in a dialog, and closing
 * that dialog reloads the statement.
 */
package com.beldario.module.user.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.BaseDialogUitil;
import com.beldario.conmonbase.util.BitmapUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.user.adapter.LotterypurDetailsAdapter;
import com.beldario.module.user.adapter.UserAssetsCityItemAdapter;
import com.beldario.module.user.adapter.listener.DetailsClickListener;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.bean.VoucherDetailBean;
import com.beldario.module.user.view.AccountDetailsRefreshContract;
import com.beldario.module.user.presenter.AccountStatementPresenter;
import com.beldario.sdfc.R;
import com.beldario.module.user.R2;

import java.util.ArrayList;
import java.util.List;

public class UserLotteryPurchaseFragment extends BaseLazyFragment
    implements BaseQuickAdapter.OnItemClickListener, BaseDialogUitil.OnDismissListener,AccountDetailsRefreshContract.View2{

  @BindView(R.id.infos_refresh_lotterypur)
  SmartRefreshLayout refreshLotterypur;
  @BindView(R.id.rv_income_lotterypur)
  RecyclerView rvLotterypur;
  LotterypurDetailsAdapter detailsAdapter;

  @BindView(R.id.rv_city_lotteryitem)
  RecyclerView rvcityLottery;
  UserAssetsCityItemAdapter cityAdapter;

  @BindView(R.id.empty_retry_view)
  RelativeLayout emptyView;
  @BindView(R.id.no_data_redtv)
  TextView noRedtv;

  List<VoucherDetailBean.DetailsBean.CouponsBean> coupons = new ArrayList<>();

  String token;
  String accountType;
  /**
   * Position in cityList of the city whose details are shown; reset to 0 for each new list and set
   * by strip clicks.
   */
  int selectedIndex = 0;

  String cityId = "";
  String cityName = "";

  /**
   * Starts at -1; loadData and the retry click set it to 0, and initData issues its own statement
   * load only when one of those already ran.
   */
  int pendingLoad = -1;

  /**
   * Balance of the last detail item chosen, passed to the dialog in showRefreshError.
   */
  String money = "";

  /**
   * The fragment's own copy of the latest city list; strip positions and selectedIndex index into
   * it.
   */
  List<UserAccoutDetailsBean> cityList = new ArrayList<>();


  public static UserLotteryPurchaseFragment newInstance(String type) {
    UserLotteryPurchaseFragment fragment = new UserLotteryPurchaseFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return com.beldario.module.user.R.layout.fragment_lotterypurchase;
  }

  @Override
  protected IPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected void initData() {
    token = SharedPreferencesUtil.getToken();
    // Both gestures are off, so loads start only from loadData, the retry click, initData and
    // dialog dismissal.
    refreshLotterypur.setEnableRefresh(false);
    refreshLotterypur.setEnableLoadMore(false);
    RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
    ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
    rvcityLottery.setLayoutManager(manager);
    cityAdapter = new UserAssetsCityItemAdapter();
    rvcityLottery.setAdapter(cityAdapter);
    cityAdapter.setOnItemClickListener(this);

    accountType = getArguments().getString("type");
    detailsAdapter = new LotterypurDetailsAdapter(mContext);
    rvLotterypur.setLayoutManager(new LinearLayoutManager(mContext));
    rvLotterypur.setAdapter(detailsAdapter);
    detailsAdapter.setListener(new DetailsClickListener() {
      @Override
      public void onDetailsSelected(UserAccoutDetailsBean.DetailsBean bean) {
        // Stored before the note request so the dialog opened later can show this balance.
        money = bean.getBalance();
        ((AccountStatementPresenter) presenter).loadAccountNote(token, bean.getId() + "");

      }

      @Override
      public void onReload() {
        // Opens the purchase screen for the city currently selected, so selectedIndex must lie
        // inside cityList.
        UserAccoutDetailsBean bean = cityList.get(selectedIndex);
        StartActUtils.startActPurchase(getActivity(),bean);
      }
    });
    if (pendingLoad == 0)
      ((AccountStatementPresenter) presenter).loadAccountStatement(token, accountType);

  }

  @Override
  protected void loadData() {

    // Setting this first lets initData repeat the load if it runs after this call.
    pendingLoad = 0;

    ((AccountStatementPresenter) presenter).loadAccountStatement(token, accountType);
  }

  protected AccountStatementPresenter newPresenter() {
    return new AccountStatementPresenter();
  }

  @OnClick({R2.id.empty_retry_view})
  @ClickLimit(value = 1000)
  public void onViewClicked(View view) {
    if (view.getId() == com.beldario.module.user.R.id.empty_retry_view) {
      pendingLoad = 0;
      ((AccountStatementPresenter) presenter).loadAccountStatement(token, accountType);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    selectedIndex = position;
    List<UserAccoutDetailsBean> cityList = adapter.getData();
    UserAccoutDetailsBean accountBean = (UserAccoutDetailsBean) adapter.getItem(position);
    // Tapping a city that is already selected does nothing. Example: with A, B, C and A selected,
    // tapping position 2 clears every flag, selects C, stores C's cityId and lists C's details.
    if (!accountBean.isSelect()) {
      for (UserAccoutDetailsBean bean : cityList) {
        bean.setSelect(false);
      }
      accountBean.setSelect(!accountBean.isSelect());
      cityId = accountBean.getCityId();
      adapter.notifyDataSetChanged();
      cityName = this.cityList.get(selectedIndex).getCityName();
      detailsAdapter.setData(this.cityList.get(selectedIndex).getDetails(), 0, this.cityList.get(selectedIndex).getCityName());
    }
  }

  @Override
  public void showAccountDetails(List<UserAccoutDetailsBean> cityList) {
    // Every new list resets the selection to the first city. An empty list shows the empty view,
    // because element 0 is read below.
    selectedIndex = 0;
    // Clearing before addAll keeps cities from an earlier response out of the fragment's copy.
    this.cityList.clear();
    this.cityList.addAll(cityList);
    if (this.cityList.isEmpty()) {
      // The error view is reused to show the empty state; the strip is hidden because there is no
      // city to pick.
      showLoadError(null);
      rvcityLottery.setVisibility(View.GONE);
      return;
    }
    cityId = cityList.get(selectedIndex).getCityId();

    cityName = this.cityList.get(selectedIndex).getCityName();

    // Flags the bean in the caller's list; addAll copied references, so the same bean in
    // this.cityList is flagged.
    cityList.get(selectedIndex).setSelect(true);
    emptyView.setVisibility(View.GONE);
    noRedtv.setVisibility(View.GONE);
    rvLotterypur.setVisibility(View.VISIBLE);

    detailsAdapter.setData(this.cityList.get(selectedIndex).getDetails(), 0, this.cityList.get(selectedIndex).getCityName());
    // The strip appears only for two or more cities: a list of one hides it, a list of three shows
    // it with the first city selected.
    if (this.cityList == null || this.cityList.size() == 0 || this.cityList.size() <= 1) {
      rvcityLottery.setVisibility(View.GONE);
    } else {
      rvcityLottery.setVisibility(View.VISIBLE);
      cityAdapter.setNewData(this.cityList);
    }
  }

  @Override
  public void showMoreError(String e) {

  }

  @Override
  public void showRefreshError(String s) {
    // The string s is drawn into a 180 by 180 bitmap, shown with the saved balance and city name;
    // this fragment is passed as the dismiss listener.
    Bitmap qrBitmap = BitmapUtils.generateBitmap(s, 180, 180);
    new BaseDialogUitil(mContext).showCreateQrCodeDiaLog(money, cityName, qrBitmap, this);

  }

  @Override
  public void onDismiss() {
    ((AccountStatementPresenter) presenter).loadAccountStatement(token, accountType);
  }

  @Override
  public void showLoadError(String e) {
    // Shows the retry view and hides both the details list and the no-data text.
    emptyView.setVisibility(View.VISIBLE);
    noRedtv.setVisibility(View.GONE);
    rvLotterypur.setVisibility(View.GONE);
  }
}
