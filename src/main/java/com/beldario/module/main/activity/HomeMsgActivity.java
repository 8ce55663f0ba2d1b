/*
 * Hosts a three-page message screen: initView builds one LotteryMsgFragment per entry of
 * tabTitles, tells each its index through the "pag" argument, hands them with the titles to the
 * inner pager adapter and links the sliding tab strip to the pager. Tab selections are reported as
 * analytics events keyed by position. The adapter keeps the titles array and fragment list by
 * reference, so their shared order decides which title labels which page.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.MarginSlidingTabLayout;
import com.beldario.conmonbase.widget.XSwitchSlideViewPager;
import com.beldario.module.main.fragment.LotteryMsgFragment;

import java.util.ArrayList;
import java.util.List;

/*消息中心页*/
@Route(path = "/main/activity/HomeMsgActivity")
public class HomeMsgActivity extends BaseActivity {

    @BindView(2131493798)
    MarginSlidingTabLayout tabMsg;
    @BindView(2131493989)
    XSwitchSlideViewPager viewpagerMsg;

    /**
     * Order matters: index i labels page i, matches the "pag" value given to fragment i and
     * matches case i in the tab listener.
     */
    String[] tabTitles = {"中奖消息", "开奖消息", "系统消息"};

    private HomeMsgPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_msg;
    }

    @Override
    protected void initView() {
        // Each fragment gets its own Bundle. The values 0, 1 and 2 line up with the tabTitles
        // positions, so adding a tab means extending the array, the fragment list and the switch
        // together.
        List<Fragment> fragments = new ArrayList<>(tabTitles.length);
        Bundle bundleOne = new Bundle();
        Bundle bundleTwo = new Bundle();
        Bundle bundleThree = new Bundle();
        LotteryMsgFragment fragment1 = new LotteryMsgFragment();
        LotteryMsgFragment fragment2 = new LotteryMsgFragment();
        LotteryMsgFragment fragment3 = new LotteryMsgFragment();
        bundleOne.putInt("pag", 0);
        fragment1.setArguments(bundleOne);
        fragments.add(fragment1);
        bundleTwo.putInt("pag", 1);
        fragment2.setArguments(bundleTwo);
        fragments.add(fragment2);
        bundleThree.putInt("pag", 2);
        fragment3.setArguments(bundleThree);
        fragments.add(fragment3);
        pagerAdapter = new HomeMsgPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(tabTitles, fragments);
        viewpagerMsg.setAdapter(pagerAdapter);
        viewpagerMsg.setCurrentItem(0);
        // With only three pages, a limit of 3 keeps every page attached, so moving between tabs
        // does not recreate their fragments.
        viewpagerMsg.setOffscreenPageLimit(3);
        viewpagerMsg.setAdapter(pagerAdapter);
        tabMsg.setViewPager(viewpagerMsg, tabTitles);
        // Only the first tab's title is enlarged; it is the page chosen by setCurrentItem(0)
        // above.
        tabMsg.getTitleView(0).setTextSize(18);

        tabMsg.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions outside 0 to 2 match no case and log nothing. Tapping the tab that is
                // already selected also logs nothing, because onTabReselect is empty.
                switch (position) {
                    //中奖消息
                    case 0:

                        UmengAgentUtil.onEvent(HomeMsgActivity.this,"tab_notification-zhongjiang");
                        break;
                    //开奖消息
                    case 1:

                        UmengAgentUtil.onEvent(HomeMsgActivity.this,"tab_notification-kaijiang");
                        break;
                    //系统消息
                    case 2:

                        UmengAgentUtil.onEvent(HomeMsgActivity.this,"tab_notification-system");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText("消息中心")
                .setToolbarLitener(this)
                .build();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem is
     * asked only for pages not yet created there.
     */
    class HomeMsgPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        private List<Fragment> fragments;

        public HomeMsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both arguments are stored by reference. notifyDataSetChanged makes the pager read
         * getCount again.
         */
        public void setData(String[] titles, List<Fragment> fragments) {
            this.titles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }


        @Override
        public Fragment getItem(int position) {
            // Returns null while no list is set or the list is empty; getCount reports 0 pages in
            // that case.
            return fragments != null && fragments.size() > 0 ? fragments.get(position)
                    : null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed without a bounds check, so titles needs at least as many entries
            // as fragments.
            return titles[position];
        }
    }
    /**
     * Gives other code access to the bound tab strip. The field is null once the view binding has
     * been cleared.
     */
    public MarginSlidingTabLayout getTabMsg() {
        return tabMsg;
    }
}
