package com.beldario.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over caller-built fragments with tab titles. titles needs at least as many entries as
 * fragments, because getPageTitle indexes it up to getCount.
 */
public class HomeLotteryItemAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    String[] titles;

    public HomeLotteryItemAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 0 when the list is null or empty, so the pager never asks for an item in
        // that case.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments == null ? -1 : fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * Both are kept by reference and replace the previous pair together.
     */
    public void setTitlesAndFragments(String[] titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    // Pages are kept, so nothing is destroyed here.
    @Override
    public void destroyItem(@NonNull View arg0, int arg1, @NonNull Object arg2) {
    }

    /**
     * Same for the ViewGroup overload. The base class would detach the fragment here, so skipping
     * it keeps each visited page's view alive while the page is still in the list.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (fragments == null || !fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
