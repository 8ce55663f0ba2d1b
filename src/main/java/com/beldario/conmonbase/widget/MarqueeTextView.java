package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * Single-line text that scrolls from right to left without stopping and starts again from the
 * right edge when it has gone by. One full pass takes the duration set with setRndDuration.
 */
public class MarqueeTextView extends TextView {
    private Scroller mScroller;
    private int mRndDuration = 10000;
    private int mXPaused = 0;
    private boolean mPaused = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(null);
    }

    /** Time in ms for the text to cross once. */
    public void setRndDuration(int duration) {
        mRndDuration = duration;
    }

    /**
     * Starts (or continues) the scroll from where it stopped; does nothing while scrolling or
     * while there is no text.
     */
    public void resumeScroll() {
        if (!mPaused || length() == 0) {
            return;
        }
        setHorizontallyScrolling(true);
        mScroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(mScroller);
        int scrollingLen = calculateScrollingLen();
        int distance = scrollingLen - (getWidth() + mXPaused);
        int duration = (int) (mRndDuration * (double) distance / scrollingLen);
        mScroller.startScroll(mXPaused, 0, distance, 0, duration);
        invalidate();
        mPaused = false;
    }

    /** Text width plus the view width: the way from entering at the right to leaving at the left. */
    private int calculateScrollingLen() {
        String text = getText().toString();
        Rect rect = new Rect();
        getPaint().getTextBounds(text, 0, text.length(), rect);
        return Math.max(1, rect.width() + getWidth());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller != null && mScroller.isFinished() && !mPaused) {
            // One pass is over: start again with the text just outside the right edge.
            mXPaused = -1 * getWidth();
            mPaused = true;
            resumeScroll();
        }
    }
}
