/*
 * Fragment pager adapter that serves a caller-supplied list of fragments with matching tab titles;
 * setTitlesAndFragments stores both and refreshes the pager.
 */
package com.beldario.module.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FlycoTabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public FlycoTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitlesAndFragments(String[] titlers, List<Fragment> fragments) {
        this.titles = titlers;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            // Returns null when the list is unset or empty; getCount reports 0 in both cases.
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
        // titles is indexed in step with fragments, so it must be set and hold at least getCount
        // entries.
        return titles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept; the superclass is not asked to destroy them.
    }
}
