/*
 * Shows a tabbed pager of lottery entries inside a home-list row, with one HomeLotteryFragment
 * page per HomeLotteryBean, or a placeholder when the list is empty. The constructor wires the
 * tab-select listener and creates the pager adapter once. bindItem chooses the tab spacing and
 * which layout is visible, then setupPages rebuilds the fragments, the titles and the page-change
 * listener. The listeners read lotteryBeans by tab index, so it must mirror the list last bound.
 * The pager height changes per selected page, based on how many numbers that bean's kj data holds.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.main.adapter.HomeLotteryItemAdapter;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.fragment.HomeLotteryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：彩票
 */
public class HomeTypeFiveHolder extends RecyclerView.ViewHolder {
    Context context;
    SlidingTabLayout tabLayout;
    SwitchSlideViewPager pager;
    HomeLotteryItemAdapter pagerAdapter;
    AppItemActionListener typeListener;
    /**
     * Copy of the list last passed to setupPages. The tab and page listeners index into it, so it
     * must keep the same order as the tabs.
     */
    ArrayList<HomeLotteryBean> lotteryBeans=new ArrayList<>();
    FragmentManager fragmentManager;
    LinearLayout emptyLayout;
    LinearLayout dataLayout;
    /**
     * Kept so the previous listener can be removed before a new one is added. Without this, every
     * rebind would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public HomeTypeFiveHolder(@NonNull View view, AppItemActionListener listener, Context context, FragmentManager manager) {
        super(view);
        typeListener = listener;
        this.context = context;
        this.fragmentManager = manager;
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.home_tab_lottrey);
        pager = (SwitchSlideViewPager)view.findViewById(R.id.home_pager_lottery);
        emptyLayout = (LinearLayout)view.findViewById(R.id.hoem_nodata_ll_lottery);
        dataLayout = (LinearLayout)view.findViewById(R.id.data_ll_hoem_lottery);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Sends an analytics event chosen by the bean's type. Types other than 0 to 3 send
                // nothing. The position must be a valid index into lotteryBeans.
                switch (lotteryBeans.get(position).getType()){
                    case 0:
                        UmengAgentUtil.onEvent(context,"tab_index-shuangseqiu");
                        break;
                    case 1:
                        UmengAgentUtil.onEvent(context,"tab_index-3d");
                        break;
                    case 2:
                        UmengAgentUtil.onEvent(context,"tab_index-qilecai");
                        break;
                    case 3:
                        UmengAgentUtil.onEvent(context,"button_index-kuaile8");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {
                Log.e("jxx",position+"   ");
            }
        });

        // The adapter is created once and reused. Each later bind only replaces its titles and
        // fragments through setupPages.
        pagerAdapter = new HomeLotteryItemAdapter(context,fragmentManager);
        pager.setAdapter(pagerAdapter);

    }
    public void bindItem(List<HomeLotteryBean> listBean, int pos, int sWidth, int sHeight){
        // Four or fewer tabs share the width equally; five or more do not.
        if (listBean.size() <=4){
            tabLayout.setTabSpaceEqual(true);
        }else {
            tabLayout.setTabSpaceEqual(false);
        }
        emptyLayout.setOnClickListener(new HomeTypeFiveEmptyClick(this));

        // With no data only the placeholder is shown, and setupPages is skipped, so the pager
        // keeps whatever pages it had before.
        if (listBean == null||listBean.size()==0){
            dataLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        dataLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        setupPages(listBean);
    }


    private  void setupPages(List<HomeLotteryBean> listBean) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The list is cleared and refilled rather than replaced, so the listeners keep pointing at
        // the same instance.
        if (lotteryBeans!=null&&lotteryBeans.size()!=0){
            lotteryBeans.clear();
        }
            lotteryBeans.addAll(listBean);

        // Each fragment receives its bean under "key" and its tab index under "Tab".
        for (int i = 0; i < listBean.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key", listBean.get(i));
            bundle.putInt("Tab", i);
            Fragment fragment = HomeLotteryFragment.newInstance();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        final String[] titles = new String[listBean.size()];
        for (int i = 0; i < listBean.size(); i++) {
            titles[i] = listBean.get(i).getName();
        }

        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages differ in height with their count of numbers, so the pager is resized to
                // the selected page's measured height.
                ViewGroup.LayoutParams lp = pager.getLayoutParams();
                lp.height = measurePageHeight(lotteryBeans.get(i));
                pager.setLayoutParams(lp);

                // The selected title is drawn at 17 sp bold and every other title at 15 sp normal.
                for (int j = 0; j < titles.length; j++) {
                    if (i == j) {
                        tabLayout.getTitleView(j).setTextSize(17);
                        tabLayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }else {
                        tabLayout.getTitleView(j).setTextSize(15);
                        tabLayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);


        // The adapter gets its titles and pages before the tab layout is attached to the pager.
        // Then both the tabs and the pager are moved to the first position.
        pagerAdapter.setTitlesAndFragments(titles, fragments);
        tabLayout.setViewPager(pager,titles);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
        pager.setCurrentItem(0);
        emptyLayout.setVisibility(View.GONE);

        // The first page's height and bold title are set here directly instead of waiting for a
        // page-selected callback. lotteryBeans is non-empty at this point because bindItem returns
        // early on an empty list.
        int i = measurePageHeight(lotteryBeans.get(0));
        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        lp.height = i;
        pager.setLayoutParams(lp);
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


    }

    /**
     * The height is dip2px(20) for padding, plus dip2px(rows × 35), plus sp2px(15) for one text
     * line. For example, 7 numbers make 1 row, giving dip2px(20) + dip2px(35) + sp2px(15). Twelve
     * numbers make 2 rows, giving dip2px(20) + dip2px(70) + sp2px(15).
     */
    private    int measurePageHeight(HomeLotteryBean lotteryBean) {
        int itemCount = countNumbers(lotteryBean);
        int ceilTens = ceilTens(itemCount);
        int layoutHeight = 0;
        int itemHeight = 0;
        int textHeight = 0;//一行中文文字的高
        int lryPadingHeight = 20;//viewPager距离的上下间距
        int itemHeightHs =35;//item里面的高度设定
        int textSize =15;//item里面的信息

        itemHeight = DensitysUtil.dip2px(context,lryPadingHeight);
        itemHeight +=DensitysUtil.dip2px(context,ceilTens*itemHeightHs);
        textHeight+= DensitysUtil.sp2px(context,textSize);
        layoutHeight=itemHeight+textHeight;
        return layoutHeight;
    }

    /**
     * Returns 0 when the bean, its name or its kj is null. Otherwise it counts the space-separated
     * tokens of getKjZNum and adds one for a non-empty getKjTNum, because that whole string is
     * wrapped in a one-element array. For example, "01 02 03 04 05 06" plus "07" gives 7.
     */
    private int countNumbers(HomeLotteryBean bean){
        int i=0;
        if (bean==null||bean.getName() == null || bean.getKj() == null){
            return 0;
        }
        HomeLotteryBean.KjBean kj = bean.getKj();
        if (kj.getKjZNum()!=null&&!"".equals(kj.getKjZNum())){
            String[] split = kj.getKjZNum().split(" ");
            i+= split.length;
        }
         if (kj.getKjTNum()!=null&&!"".equals(kj.getKjTNum())){
             String[] strings = new String[]{kj.getKjTNum()};
            i+= strings.length;
        }

        return i;
    }
    /**
     * 按每行十个计算所需行数，不足十个也按一行算
     */
    private  int ceilTens(int  number) {
        // Zero numbers give 0 rows, so the measured height is then only the padding plus one line
        // of text.
        if(number%10 == 0){
            return number/10;
         }else{
            return number/10+1;
        }
    }
}
