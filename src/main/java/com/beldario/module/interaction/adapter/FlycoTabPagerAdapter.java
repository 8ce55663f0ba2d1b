/*
 * Backs a ViewPager with a list of fragments and a matching array of titles, both supplied by
 * setContent. Until setContent is called, the pager reports zero pages.
 */
package com.beldario.module.interaction.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FlycoTabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public FlycoTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles are indexed by the same position as fragments, so the array needs at least as many
     * entries as the list. notifyDataSetChanged makes the pager read the new count.
     */
    public void setContent(String[] title, List<Fragment> l) {
        this.titles = title;
        this.fragments = l;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is empty, but getCount is then 0, so the pager asks for no
        // page.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Left empty so that pages are never destroyed.
    }

}
