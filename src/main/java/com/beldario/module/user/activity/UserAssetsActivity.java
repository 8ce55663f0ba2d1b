/*
 * Shows the user's assets as one tab per account type returned by AccountTypePresenter. initView
 * reads the saved token and requests the types. showAccountTypes builds a title and a fragment per
 * type, installs them in the pager and tab strip, and reveals both. showError hides the tabs
 * behind a retry view that reloads with the same token. Selecting a page logs an analytics event
 * for types 0 to 4 and enlarges and bolds that tab's title.
 */
package com.beldario.module.user.activity;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.UserAssetsTabPagerAdapter;
import com.beldario.module.user.bean.UserAccoutTypeBean;
import com.beldario.module.user.fragment.UserElectronicsCardFragment;
import com.beldario.module.user.fragment.UserJDFragment;
import com.beldario.module.user.fragment.UserLotteryPurchaseFragment;
import com.beldario.module.user.fragment.UserMaterialAwardsFragment;
import com.beldario.module.user.fragment.UserMusicCurrencyFragment;
import com.beldario.module.user.fragment.UserRedEnvelopesFragment;
import com.beldario.module.user.presenter.AccountTypePresenter;
import com.beldario.module.user.view.AccountTypeContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的资产
 */
@Route(path = "/user/UserAssetsActivity")
public class UserAssetsActivity extends BaseMVPActivity implements AccountTypeContract.View2 {

    @BindString(R2.string.user_assets)
    String assetsTitle;
    @BindView(R.id.empty_retry_view)
    RelativeLayout emptyView;

    @BindView(R2.id.tab_user_assets)
    SlidingTabLayout tabUserAssets;
    @BindView(R2.id.pager_user_assets)
    SwitchSlideViewPager pagerUserAssets;
    UserAssetsTabPagerAdapter tabPagerAdapter;
    /**
     * Read once in initView and reused by the retry view, so the retry sends the token saved when
     * the screen opened.
     */
    String token;
    /**
     * Null until showAccountTypes runs; onPageSelected loops over it to restyle the titles.
     */
    String[] titles;

    /**
     * Replaced by the presenter's list. onPageSelected looks up page i here, so page i only
     * matches accountTypes.get(i) when every type is between 0 and 5 and therefore gets a
     * fragment.
     */
    List<UserAccoutTypeBean> accountTypes = new ArrayList<>();
    @Override
    protected IPresenter createPresenter() {
        return createUserAssetsPresenter();
    }

    @ClickLimit(1000)
    @OnClick(R2.id.empty_retry_view)
    public void onViewClicked(View view) {
        if (view.getId()==com.beldario.module.user.R.id.empty_retry_view){
            //失败后重新加载
            ((AccountTypePresenter) presenter).loadAccountTypes(token);
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.activity_userassets;
    }

    @Override
    protected void initView() {
        // The request starts before the page listener is attached, so the tabs only exist after
        // showAccountTypes returns.
        this.token = SharedPreferencesUtil.getToken();
        ((AccountTypePresenter) presenter).loadAccountTypes(token);
        pagerUserAssets.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 0红包、1代金券、2实物奖励、3京东ka、4乐币Coin、5电子卡
                switch (accountTypes.get(i).getAccountType()){
                    case 0:
                        UmengAgentUtil.onEvent(UserAssetsActivity.this, "tab_my-myassets-hongbao");
                        break;
                    case 1:
                        UmengAgentUtil.onEvent(UserAssetsActivity.this, "tab_my-myassets-daijinquan");
                        break;
                    case 2:
                        UmengAgentUtil.onEvent(UserAssetsActivity.this, "tab_my-myassets-shiwujiang");
                        break;
                    case 3:
                        UmengAgentUtil.onEvent(UserAssetsActivity.this, "tab_my-myassets-jingdongEka");
                        break;
                    case 4:
                        UmengAgentUtil.onEvent(UserAssetsActivity.this, "tab_my-myassets-lebi");
                        break;
                    default:break;
                }
                // For example, with three tabs and page 1 selected, tab 1 becomes 16 and bold,
                // while tabs 0 and 2 become 14 and normal.
                for (int j = 0; j < titles.length; j++) {
                    if (i == j) {
                        tabUserAssets.getTitleView(j).setTextSize(16);
                        tabUserAssets.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabUserAssets.getTitleView(j).setTextSize(14);
                        tabUserAssets.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    protected AccountTypePresenter createUserAssetsPresenter() {
        return new AccountTypePresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(assetsTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    public void showAccountTypes(List<UserAccoutTypeBean> accountTypes) {
        // Each call rebuilds the titles, fragments and adapter from scratch, so a retry after an
        // error replaces any earlier tabs.
        titles = new String[accountTypes.size()];
        this.accountTypes = accountTypes;
        List<Fragment> fragmentList = new ArrayList<>(accountTypes.size());
        for (int i=0;i<accountTypes.size();i++) {
            UserAccoutTypeBean userAccoutTypeBean = accountTypes.get(i);
            titles[i] = userAccoutTypeBean.getAccountName();
            // Each type matches at most one of these checks. A type outside 0 to 5 still gets a
            // title but no fragment.
            if (userAccoutTypeBean.getAccountType() == 0){
                fragmentList.add(UserRedEnvelopesFragment.newInstance(""+userAccoutTypeBean.getAccountType()));
            }
            if (userAccoutTypeBean.getAccountType() == 1){
                fragmentList.add(UserLotteryPurchaseFragment.newInstance(""+userAccoutTypeBean.getAccountType()));
            }
            if (userAccoutTypeBean.getAccountType() == 2){
                fragmentList.add(UserMaterialAwardsFragment.newInstance(""+userAccoutTypeBean.getAccountType()));
            }
            if (userAccoutTypeBean.getAccountType() == 3){
                fragmentList.add(UserJDFragment.newInstance(""+userAccoutTypeBean.getAccountType()));
            }
            if (userAccoutTypeBean.getAccountType() == 4){
                fragmentList.add(UserMusicCurrencyFragment.newInstance(""+userAccoutTypeBean.getAccountType()));
            }
            if (userAccoutTypeBean.getAccountType() == 5){
                // Type 5 is the only one created without the type string passed to it.
                fragmentList.add(new UserElectronicsCardFragment());
            }
        }
        // Up to five tabs share the strip's width equally. Six or more are sized individually
        // instead.
        if (titles.length<=5){
            tabUserAssets.setTabSpaceEqual(true);
        }else {
            tabUserAssets.setTabSpaceEqual(false);
        }
        tabPagerAdapter=new UserAssetsTabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.setTabData(titles,fragmentList);
        pagerUserAssets.setAdapter(tabPagerAdapter);
        tabUserAssets.setViewPager(pagerUserAssets, titles);
        // Opens on the first tab.
        pagerUserAssets.setCurrentItem(0);

        emptyView.setVisibility(View.GONE);
        tabUserAssets.setVisibility(View.VISIBLE);
        pagerUserAssets.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Hides the tabs and pager behind the empty view, and tapping the empty view calls
        // loadAccountTypes again with the stored token.
        emptyView.setVisibility(View.VISIBLE);
        tabUserAssets.setVisibility(View.GONE);
        pagerUserAssets.setVisibility(View.GONE);

    }
}
