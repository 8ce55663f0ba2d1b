/*
 * Shows a lottery winning-query screen with a SlidingTabLayout linked to a swipeable view pager,
 * one page per entry in titles. initView builds the pager adapter and fills it with the fragments
 * instantiateFragment returns for positions 0 to 2. It then links the tabs to the pager and opens
 * the page whose index is lotteryType. A page listener keeps the selected tab's title at size 18
 * and every other title at 14.
 */
package com.beldario.module.interaction.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.widget.XSwitchSlideViewPager;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.R2;
import com.beldario.module.interaction.fragment.QuerySSQFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/interaction/activity/WinningQureyActivity")
public class WinningQureyActivity extends BaseActivity {
    @BindView(R2.id.tab_msg)
    SlidingTabLayout tabMsg;
    @BindView(R2.id.viewpager_msg)
    XSwitchSlideViewPager viewpagerMsg;

    @Autowired(name = "type")
    int lotteryType = 0;

    /**
     * Its length sizes the fragment list and bounds the title-size loop, so each added title needs
     * a matching fragment.
     */
    String[] titles = {"双色球", "福彩3D", "七乐彩"};


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_winning_qurey;
    }

    @Override
    protected void initView() {

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        viewpagerMsg.setAdapter(adapter);
        viewpagerMsg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Enlarge the selected tab's title, reset the others
                for (int i = 0; i < titles.length; i++) {
                    if (position == i) {
                        tabMsg.getTitleView(i).setTextSize(18);
                    } else {
                        tabMsg.getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<Fragment> list = new ArrayList<>(titles.length);
        list.add(instantiateFragment(viewpagerMsg, 0, new QuerySSQFragment()));
        list.add(instantiateFragment(viewpagerMsg, 1, new QuerySSQFragment()));
        list.add(instantiateFragment(viewpagerMsg, 2, new QuerySSQFragment()));


        adapter.setItems(titles, list);
        // Attaching the adapter again after setItems makes the pager read the filled adapter
        // before the tab layout is linked to it.
        viewpagerMsg.setAdapter(adapter);
        tabMsg.setViewPager(viewpagerMsg, titles);

        // Only tab 0 is enlarged here. If lotteryType is 2, the next call changes the page and
        // onPageSelected(2) enlarges tab 2 and resets tab 0 to 14; with 0 the page does not
        // change, so this line alone sets the size.
        tabMsg.getTitleView(0).setTextSize(18);
        viewpagerMsg.setCurrentItem(lotteryType);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true).setTitleSize(20)
                .setBackText("中奖查询")
                .setToolbarLitener(this)
                .build();
    }



    /**
     * Keeps titles and fragments as parallel sequences. getCount follows the fragment list, so
     * titles must be at least that long, or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    static class TabFragmentAdapter extends FragmentPagerAdapter {

        private String[] titles;
        private List<Fragment> fragments;

        TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setItems(String[] titles, List<Fragment> fragments) {
            this.titles = titles;
            this.fragments = fragments;
            // Makes the pager re-read getCount, which was 0 before any items were set.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // The null branch covers only an unset or empty list, the case in which getCount
            // reports 0.
            return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }



}
