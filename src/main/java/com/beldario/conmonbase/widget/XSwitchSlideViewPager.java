package com.beldario.conmonbase.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for tab screens: a swipe slides between pages, while a tab tap (setCurrentItem)
 * switches to the page at once instead of sliding across the pages in between.
 */
public class XSwitchSlideViewPager extends ViewPager {

    public XSwitchSlideViewPager(Context context) {
        super(context);
    }

    public XSwitchSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
