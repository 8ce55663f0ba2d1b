/*
 * Gives a ViewPager its fragments and tab titles. Both are passed together to setTabData, which
 * then notifies the pager. The page count follows the fragment list alone, so titles needs at
 * least as many entries.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class UserAssetsTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab 的title
     */
    private String[] titles;
    /**
     * 数据
     */
    private List<Fragment> fragments;


    public UserAssetsTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabData(String[] titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when no fragments are set. With a non-empty list, the position must be in
        // range.
        if(fragments != null && fragments.size() > 0){
            return fragments.get(position);
        }else{
            return null;
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if setTabData was never called or if titles is shorter than the fragment list.
        return titles[position];
    }

    /**
     * Left empty without calling super, so pages that move out of range stay attached in the
     * FragmentManager instead of being detached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁已创建的 Fragment
    }
}
