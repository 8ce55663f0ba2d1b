package com.beldario.conmonbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The message screen's tab strip: a SlidingTabLayout whose tabs carry unread-count badges
 * (showMsg/hideMsg).
 */
public class MarginSlidingTabLayout extends SlidingTabLayout {

    public MarginSlidingTabLayout(Context context) {
        super(context);
    }

    public MarginSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
