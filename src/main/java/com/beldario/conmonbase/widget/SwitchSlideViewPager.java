/*
 * Blocks all swipe gestures when noScroll is true, by refusing touch events in both touch
 * handlers; paging through code keeps working.
 */
package com.beldario.conmonbase.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setNoScroll(true); setCurrentItem still works.
 * Swiping is on by default.
 */
public class SwitchSlideViewPager extends ViewPager {
    private boolean noScroll;

    public SwitchSlideViewPager(Context context) {
        super(context);
    }

    public SwitchSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here means the pager never takes touches from its children while swiping
        // is off.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no drag starts, so the pages cannot be moved
        // by hand.
        return !noScroll && super.onTouchEvent(ev);
    }
}
