/*
 * Tracks a downward drag that begins while the scroll view is at its top, and turns that drag into
 * a larger size for the zoom view. The zoom view's size at rest is read lazily on the first touch
 * and kept as the base for every zoom. isScaling and firstY carry the drag from one move event to
 * the next. On lift or cancel, replyView animates the extra width back to zero through the same
 * setZoom call.
 */
package com.beldario.conmonbase.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose header picture (setZoomView) grows when the list is pulled down at its top and
 * springs back to its size when the finger lifts.
 */
public class ZoomScrollView extends ScrollView {
    /** Part of the finger's travel that goes into the zoom. */
    private static final float SCROLL_RATE = 0.3f;
    /**
     * When this is null, every touch goes straight to ScrollView.
     */
    private View zoomView;
    /**
     * Measured once and never re-read, so these hold the size at rest and not a zoomed size.
     */
    private int zoomViewWidth;
    private int zoomViewHeight;
    /**
     * True from the first zooming move until ACTION_UP or ACTION_CANCEL.
     */
    private boolean isScaling;
    /**
     * The finger's Y when zooming began; the zoom is measured from here.
     */
    private float firstY;

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        // This is retried on each touch until the view has been measured with a non-zero size.
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!isScaling) {
                    // A pull only starts a zoom when the content is scrolled fully to the top;
                    // otherwise the move scrolls normally.
                    if (getScrollY() != 0) {
                        break;
                    }
                    // Anchoring at the current Y makes the first zoom step 0, so the picture does
                    // not jump.
                    firstY = ev.getY();
                }
                // Example: firstY 100 and finger at 200 give (100 × 0.3) = 30 px of extra width.
                int distance = (int) ((ev.getY() - firstY) * SCROLL_RATE);
                // An upward move gives no zoom and is passed to the normal scroll; isScaling is
                // not cleared here.
                if (distance < 0) {
                    break;
                }
                isScaling = true;
                setZoom(distance);
                // The move is consumed, so the list does not also scroll while the picture grows.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScaling) {
                    isScaling = false;
                    replyView();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Enlarges the view by zoom px in width, keeping its ratio and its centre. */
    private void setZoom(float zoom) {
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.width = (int) (zoomViewWidth + zoom);
        // Height grows by the same factor as width. Example: a 1080×600 view with zoom 30 becomes
        // 1110 wide and 600 × 1110/1080 ≈ 616 high.
        lp.height = (int) (zoomViewHeight * ((zoomViewWidth + zoom) / zoomViewWidth));
        // Negative side margins of half the growth (−15 each for 30) keep the picture centred
        // while it widens past its parent.
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMargins(-(lp.width - zoomViewWidth) / 2, 0,
                    -(lp.width - zoomViewWidth) / 2, 0);
        }
        zoomView.setLayoutParams(lp);
    }

    /** Animates the view back to its size. */
    private void replyView() {
        // The width still added by zooming; 0 or less means there is nothing to animate back.
        float extra = zoomView.getLayoutParams().width - zoomViewWidth;
        if (zoomViewWidth <= 0 || extra <= 0) {
            return;
        }
        // The duration is half a millisecond per extra pixel, so 30 px of zoom springs back in 15
        // ms.
        ValueAnimator animator = ValueAnimator.ofFloat(extra, 0f).setDuration((long) (extra * 0.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame reuses setZoom, so the height and margins shrink along with the
                // width.
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
