/*
 * Describes a pager whose page count is the size of the fragments list, and whose protected
 * constructor hands the superclass a null fragment manager.
 */
package com.beldario.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class InformationAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    @Override
    public Fragment getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    protected InformationAdapter() {
        super(null);
    }
}
