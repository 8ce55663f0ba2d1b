/*
 * Shows video categories as tabs over a swipeable pager. initData creates the adapter once,
 * attaches it to the pager and asks VideoItemPresenter to load the categories. showVideoItem
 * refills the reused page list with one FuCaiVideoFragment per item, keyed by its ID, and passes
 * the new titles and pages to that same adapter. setIndex and the stored index choose the visible
 * tab, and loadingClick reloads for the same city.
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
import com.beldario.module.information.mvp.bean.VideoItemBaen;
import com.beldario.module.information.mvp.presenter.VideoItemPresenter;
import com.beldario.module.information.mvp.view.VideoItemContract;

import java.util.ArrayList;
import java.util.List;

public class ViedeoFragment extends BaseMVPFragment implements VideoItemContract.VideoItemView {
    @BindView(R.id.tab_player)
    SlidingTabLayout tabLayout;
    @BindView(R.id.pager_player)
    SwitchSlideViewPager pager;

    private FlycoTabPagerAdapter pagerAdapter;
    /**
     * Child pages are rebuilt on each delivery, and this list is created only in initData.
     */
    private List<Fragment> mFragments;
    /**
     * Tab to show once categories arrive; defaults to 0 and is changed by setIndex.
     */
    private int index;
    private String cityId;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    public static ViedeoFragment newInstance() {
        ViedeoFragment fragment = new ViedeoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    protected VideoItemPresenter newPresenter() {
        return new VideoItemPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }


    @Override
    protected void initData() {
        cityId = SharedPreferencesUtil.getCityID();
        mFragments = new ArrayList<>();
        // Because the adapter exists from here on, setIndex's null check passes early, and only
        // the getCount comparison decides whether it switches.
        pagerAdapter = new FlycoTabPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setNoScroll(false);
        ((VideoItemPresenter) presenter).loadVideoItem(cityId);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
              // Positions 0 to 2 log analytics events; other tabs log nothing.
              switch (position){
                  case 0:
                      UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-video-weishipin");
                      break;
                  case 1:
                      UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-video-dajiale");
                      break;
                  case 2:
                      UmengAgentUtil.onEvent(getActivity(),"tab_newsvideo-video-caimintiandi");
                      break;

              }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void showVideoItem(VideoItemBaen baen) {
        // A null bean, null items or an empty list leaves the current tabs unchanged.
        if(baen != null && baen.getItems() != null && baen.getItems().size() > 0){
            String[] items = new String[baen.getItems().size()];
            // Old pages are dropped first so a repeated delivery does not stack new pages after
            // the previous ones.
            mFragments.clear();
            for (int i = 0; i < baen.getItems().size(); i++) {
                items[i] = baen.getItems().get(i).getName();
                mFragments.add(FuCaiVideoFragment.newInstance("" + baen.getItems().get(i).getId()));
            }
            if(baen.getItems() != null && baen.getItems().size() != 0){
                // Up to four tabs get equal widths; at 5 or more, equal spacing is turned off.
                if(baen.getItems().size() < 5){
                    tabLayout.setTabSpaceEqual(true);
                }else {
                    tabLayout.setTabSpaceEqual(false);
                }
            }
            // Reuses the adapter created in initData rather than making a new one, as
            // NewsInfoFragment does.
            pagerAdapter.setTitlesAndFragments(items, mFragments);
            tabLayout.setViewPager(pager, items);
            // Applies the index recorded by setIndex before the categories arrived.
            pager.setCurrentItem(index);
        }
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        ((VideoItemPresenter) presenter).loadVideoItem(cityId);
    }

    public void setIndex(int index) {
        this.index = index;
        try {

            // Any exception from switching is printed, and the stored index stays for the next
            // showVideoItem.
            if (pagerAdapter != null && pager != null && tabLayout != null && pagerAdapter.getCount() >= this.index) {
                pager.setCurrentItem(this.index);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
