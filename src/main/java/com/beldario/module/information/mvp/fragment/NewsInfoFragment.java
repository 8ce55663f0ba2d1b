/*
 * Builds a tabbed news pager whose tabs come from the presenter. initData reads the saved city ID
 * and asks NewsInfoPresenter2 to load the tab list. showNewsInfoItem then creates one
 * InfosFragment per item, keyed by that item's config ID. It links the pages to the tab strip
 * through a fresh FlycoTabPagerAdapter. A load error shows the base class's empty state, and
 * loadingClick retries with the same city ID.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.main.adapter.FlycoTabPagerAdapter;
import com.beldario.module.information.mvp.bean.NewsInfoItemBean;
import com.beldario.module.information.mvp.presenter.NewsInfoPresenter2;
import com.beldario.module.information.mvp.view.NewsInfoItemContract;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoFragment extends BaseMVPFragment implements NewsInfoItemContract.NewsInfoItemView {

    @BindView(R.id.tab_news_info)
    SlidingTabLayout tabLayout;
    @BindView(R.id.pager_news_info)
    SwitchSlideViewPager pager;

    private FlycoTabPagerAdapter pagerAdapter;
    /**
     * Tab to select. It is kept so that a setIndex call made before the tabs exist is still
     * applied when showNewsInfoItem builds the pager.
     */
    private int index = 0;
    /**
     * Read once in initData and reused by the loadingClick retry, so a retry asks for the same
     * city even if the stored value has changed since.
     */
    String cityId;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this object, and the casts in initData and loadingClick depend on it
     * being a NewsInfoPresenter2.
     */
    protected NewsInfoPresenter2 newPresenter() {
        return new NewsInfoPresenter2();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_info;
    }

    public static NewsInfoFragment newInstance() {
        NewsInfoFragment fragment = new NewsInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initData() {
        cityId = SharedPreferencesUtil.getCityID();
        ((NewsInfoPresenter2) presenter).loadNewsInfoItem(cityId);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 to 2 log an analytics event; any further tab is selected
                // without logging.
                switch (position){
                    case 0:
                        UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-news-fucaizixun");
                        break;
                    case 1:
                        UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-news-shengneizixun");
                        break;
                    case 2:
                        UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-news-dishizixun");
                        break;

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void showNewsInfoItem(NewsInfoItemBean bean) {
        // A null or empty list changes nothing: no tabs, no adapter and no empty state.
        if(bean.getItems()!=null && bean.getItems().size()>0){
            String[] items = new String[bean.getItems().size()];
            List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < bean.getItems().size(); i++) {
                items[i] = bean.getItems().get(i).getName();
                mFragments.add(InfosFragment.newInstance("" + bean.getItems().get(i).getConfigId()));
            }

            // Four or fewer tabs share the width equally; for example, 5 items turn equal spacing
            // off.
            if (items.length <= 4) {
                tabLayout.setTabSpaceEqual(true);
            } else {
                tabLayout.setTabSpaceEqual(false);
            }
            // A new adapter is made on each delivery and uses the child fragment manager, because
            // the pages are nested inside this fragment.
            pagerAdapter = new FlycoTabPagerAdapter(getChildFragmentManager());
            pagerAdapter.setTitlesAndFragments(items, mFragments);
            pager.setAdapter(pagerAdapter);
            pager.setNoScroll(false);
            tabLayout.setViewPager(pager, items);
            // Applies the index stored by setIndex, which defaults to 0.
            pager.setCurrentItem(index);
        }


    }

    @Override
    public void onNewsInfoItemError(String e) {
        showEmpty();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        ((NewsInfoPresenter2) presenter).loadNewsInfoItem(cityId);
    }

    public void setIndex(int index) {
        this.index = index;
        try {

            // Before showNewsInfoItem runs, pagerAdapter is null, so the index only waits in the
            // field. Any exception from switching is printed, and the stored index is kept.
            if (pagerAdapter != null && pager != null && tabLayout != null && pagerAdapter.getCount() >= this.index) {
                pager.setCurrentItem(this.index);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
