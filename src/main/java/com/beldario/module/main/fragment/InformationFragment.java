/*
 * Hosts five child page fragments in a ViewPager under a TabLayout with custom tab views, plus a
 * search entry and a status-bar spacer sized at run time. When loadData runs, initView builds the
 * titles, the page list and the adapter. setupTabs then styles the tabs, opens page 1 and installs
 * a listener that logs each tab choice and restyles the selected and unselected tab texts. The
 * position of each entry in tabTitles and fragments is the shared key: the tab listener, setIndex,
 * setVideoIndex and setNewsIndex all address pages by those fixed positions. Visibility changes
 * are forwarded to BaseApplication and to the first page, and event code 24 resizes the status-bar
 * spacer again.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.module.information.mvp.fragment.LiveRoomFragment;
import com.beldario.module.information.mvp.fragment.LotteryVideoFragment;
import com.beldario.module.information.mvp.fragment.NewsInfoFragment;
import com.beldario.module.information.mvp.fragment.RecommendFragment;
import com.beldario.module.information.mvp.fragment.ViedeoFragment;
import com.beldario.module.main.R;
import com.beldario.module.main.R2;
import com.beldario.module.main.contract.LoadingView;
import com.beldario.module.main.presenter.LotteryPresenter;

import java.util.ArrayList;

/**
 * 资讯 Fragment
 */
public class InformationFragment extends BaseLazyFragment implements LoadingView {


    /**
     * Filled by InformationFragment_ViewBinding from the inflated layout and cleared again on
     * unbind, so these view fields are null before binding and after unbind.
     */
    @BindView(R2.id.search_tv)
    TextView searchTv;
    @BindView(R2.id.tablayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    /**
     * Created in initView; setIndex and its two variants return early while it is still null.
     */
    TabPagerAdapter pagerAdapter;
    @BindView(R2.id.status_bar_view)
    View status_bar_view;
    /**
     * 资讯
     */
    NewsInfoFragment newsFragment;
    /**
     * Kept as a field, unlike the recommend and live pages, because setUserVisibleHint forwards
     * visibility to it.
     */
    LotteryVideoFragment lotteryFragment;
    /**
     * The video and news pages are kept so setVideoIndex and setNewsIndex can pass an inner index
     * to them.
     */
    ViedeoFragment videoFragment;
    /**
     * Raw list of tab labels; its size drives both loops in initView and the loop in setupTabs, so
     * each label needs a page at the same index in fragments.
     */
    ArrayList tabTitles = new ArrayList<>();

    /**
     * Page list served by TabPagerAdapter in tab order; index i here is the page for tabTitles
     * index i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected IPresenter createPresenter() {
        return createInformationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_informa;
    }
    protected LotteryPresenter createInformationPresenter() {
        return new LotteryPresenter();
    }

    @Override
    protected void loadData() {
        // initView must run first, because setupTabs reads tabs that exist only after the adapter
        // is attached and setupWithViewPager has built them.
        initView();

        setupTabs();
    }
    @Override
    protected void initData() {
    }

    private void initView() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the system status-bar height in pixels; a zero result leaves the spacer at its
        // layout size.
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        if (statusBarHeight1 != 0) {
            DisplayMetrics metric = getResources().getDisplayMetrics();
            // The cast requires status_bar_view to sit directly in a LinearLayout. The spacer gets
            // the status-bar height and the full screen width, e.g. 1080 x 63 px on a 1080-wide
            // screen with a 63 px status bar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
            params.height = statusBarHeight1;
            int width = metric.widthPixels;     // 屏幕宽度（像素）
            params.width = width;
            status_bar_view.setLayoutParams(params);
        }

        videoFragment = ViedeoFragment.newInstance();
        newsFragment = NewsInfoFragment.newInstance();
        tabTitles.add("开奖");
        tabTitles.add("推荐");
        tabTitles.add("资讯");
        tabTitles.add("视频");
        tabTitles.add("直播");
        lotteryFragment = LotteryVideoFragment.newInstance("","0");
        // Adds exactly one page for each position 0 to 4, so fragments ends with five entries in
        // the same order as tabTitles.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragments.add(lotteryFragment);
            }
            if (i == 1) {
                fragments.add(RecommendFragment.newInstance());
            }
            if (i == 2) {
                fragments.add(newsFragment);
            }
            if (i == 3) {
                fragments.add(videoFragment);
            }
            if (i == 4) {
                fragments.add(LiveRoomFragment.newInstance());
            }

        }
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab gets a custom view inflated from tablayout_informa, with the label in
            // tab_item_text.
            TabLayout.Tab tabAt = tabLayout.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_informa, null);
            TextView text = view.findViewById(R.id.tab_item_text);
            ImageView iv = view.findViewById(R.id.tab_item_iv);
            // String.format with %s turns the raw list's Object element into the String that
            // setText needs.
            text.setText(String.format("%s", tabTitles.get(i)));
            tabAt.setCustomView(view);
            tabLayout.addTab(tabAt);
        }
        // Keeps one page on each side of the visible page created by the pager.
        viewPager.setOffscreenPageLimit(1);
        // getChildFragmentManager scopes the page fragments to this fragment rather than to the
        // host activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Binds tab selection and page swipes to each other. TabLayout repopulates its tabs from
        // the adapter at this point, which is why setupTabs sets the custom views again on every
        // tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupTabs() {
        // Opens on position 1 rather than 0; its tab is styled as selected below to match.
        viewPager.setCurrentItem(1);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_informa, null, false);
            TextView text = view.findViewById(R.id.tab_item_text);
            // Each label gets a fifth of the screen width so the five tabs share it evenly, e.g.
            // 1080 px / 5 = 216 px; integer division drops any remainder.
            text.getLayoutParams().width = (DensitysUtil.getScreenWidth(getContext())) / 5;
            ImageView iv = view.findViewById(R.id.tab_item_iv);
            text.setText(String.format("%s", tabTitles.get(i)));
            // The selected look is setSelected(true) with 18sp text and the rest use 14sp; the
            // listener below applies the same two styles on every change.
            if (i == 1) {
                text.setSelected(true);
                text.setTextSize(18);
                iv.setVisibility(View.INVISIBLE);
            } else {
                text.setSelected(false);
                text.setTextSize(14);
                iv.setVisibility(View.INVISIBLE);
            }
            if (i == 4) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.GONE);
            }
            tabAt.setCustomView(view);
        }
        // Added after the initial page is set, so only later tab changes reach it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Logs a separate UmengAgentUtil event for each position 0 to 4; any other
                // position logs nothing.
                switch (tab.getPosition()) {
                    case 0:
                        UmengAgentUtil.onEvent(getActivity(), "tab_newsvideo-1");
                        break;
                    case 1:
                        UmengAgentUtil.onEvent(getActivity(), "tab_newsvideo-2");
                        break;
                    case 2:
                        UmengAgentUtil.onEvent(getActivity(), "tab_newsvideo-3");
                        break;
                    case 3:
                        UmengAgentUtil.onEvent(getActivity(), "tab_newsvideo-4");
                        break;
                    case 4:
                        UmengAgentUtil.onEvent(getActivity(), "tab_newsvideo-5");
                        break;
                }
                // getCustomView is non-null here only because setupTabs gave every tab a custom
                // view.
                View view = tab.getCustomView();
                TextView text = view.findViewById(R.id.tab_item_text);
                ImageView iv = view.findViewById(R.id.tab_item_iv);
                text.setSelected(true);
                text.getLayoutParams().width = (DensitysUtil.getScreenWidth(getContext())) / 5;
                text.setTextSize(18);
                // Switches the pager to the tab's page with no scroll animation; when the change
                // came from a swipe, the pager is already on that page.
                viewPager.setCurrentItem(tab.getPosition(), false);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected 14sp style on the tab being left; the width is reapplied
                // with the same fifth-of-screen value.
                View view = tab.getCustomView();
                TextView text = view.findViewById(R.id.tab_item_text);
                text.setSelected(false);
                text.setTextSize(14);
                text.getLayoutParams().width = (DensitysUtil.getScreenWidth(getContext())) / 5;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Bound to three views, but only search_tv leads to an action; clicks on the tab strip or the
     * pager fall through.
     */
    @OnClick({R2.id.search_tv, R2.id.tablayout, R2.id.viewpager})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_tv) {
            UmengAgentUtil.onEvent(getActivity(), "button_newsvideo-search");
            // Records the search event, then opens the search screen with the argument "1".
            StartActUtils.startActSearch(getActivity(), "1");
        } else if (view.getId() == R.id.tablayout) {
        }
    }


    @Override
    public void onReceiveEvent(BsaeEventMessage event) {
        // Code 24 repeats the status-bar spacer sizing from initView; other codes are ignored.
        switch (event.getCode()) {
            case 24:
                //获取status_bar_height资源的ID
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
                if (statusBarHeight1 != 0) {
                    DisplayMetrics metric = getResources().getDisplayMetrics();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
                    params.height = statusBarHeight1;
                    int width = metric.widthPixels;     // 屏幕宽度（像素）
                    params.width = width;
                    status_bar_view.setLayoutParams(params);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards every visibility change to BaseApplication.setPlayer and, once initView has
        // created it, to the first page; before that only the application is told.
        BaseApplication.getInstance().setPlayer(isVisibleToUser);
        if (lotteryFragment != null) {
            lotteryFragment.onVisibleHint(isVisibleToUser);
        }

    }

    /**
     * Serves pages straight from fragments, so getItem returns the same instance each time instead
     * of creating new ones.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            // Reports five once initView has filled fragments, and zero before that.
            return fragments == null ? 0 : fragments.size();
        }



        /**
         * Empty override: pages that leave the offscreen range are not removed or state-saved, so
         * each page fragment stays attached once created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    public void setIndex(int index) {
        try {
            // Does nothing until initView has created the adapter and the views are bound.
            if (pagerAdapter == null || viewPager == null || tabLayout ==null) {
                return;
            }
            int count = pagerAdapter.getCount();

            // An index equal to the count passes this check, and ViewPager clamps it to the last
            // page, as it clamps negatives to 0. Exceptions are printed and swallowed.
            if (count >= index) {
                viewPager.setCurrentItem(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoIndex(int index) {
        try {
            if (pagerAdapter == null || viewPager == null || tabLayout ==null) {
                return;
            }
            int count = pagerAdapter.getCount();

            // The index is checked against this pager's page count but is passed on as the video
            // page's own index, while this pager always moves to position 3.
            if (count >= index) {
                viewPager.setCurrentItem(3);
                videoFragment.setIndex(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setNewsIndex(int index) {
        try {
            if (pagerAdapter == null || viewPager == null || tabLayout ==null) {
                return;
            }
            int count = pagerAdapter.getCount();

            // Same pattern with position 2, the news page.
            if (count >= index) {
                viewPager.setCurrentItem(2);
                newsFragment.setIndex(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
