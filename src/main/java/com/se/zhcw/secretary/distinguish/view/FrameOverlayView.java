/*
 * Draws a movable frame over a darkened backdrop and reports the frame's bounds to a listener. The
 * frame is placed again from the view size on every size change and moved by one-finger drags. It
 * is reported when it is placed and when the finger lifts, not while it is being dragged.
 */
package com.se.zhcw.secretary.distinguish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框: a frame over the picture that the person drags to the ticket's numbers. Each time the
 * frame is placed or moved the listener gets its left, top, width and height (in this view's
 * pixels).
 */
public class FrameOverlayView extends View {

    public interface SizeChangedListener {
        void onSizeChanged(float left, float top, float width, float height);
    }

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /**
     * Stays null until setSizeChanged is called, and reports are skipped while it is null. A
     * listener set after layout hears nothing until the next size change or the end of a drag.
     */
    private SizeChangedListener listener;
    /**
     * Touch position from the previous event; each move applies only the change since then.
     */
    private float lastX, lastY;

    public FrameOverlayView(Context context) {
        this(context, null);
    }

    public FrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public void setSizeChanged(SizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the middle 80% of the width and 50% of the height. For example, a 1000×800 view
        // reports left 100, top 200, width 800 and height 400.
        frame.set(w * 0.1f, h * 0.25f, w * 0.9f, h * 0.75f);
        report();
    }

    private void report() {
        if (listener != null) {
            listener.onSizeChanged(frame.left, frame.top, frame.width(), frame.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four strips dim everything outside the frame, and the frame gets a white outline over a
        // clear inside.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Consuming the down event is what lets this view receive the moves and the lift
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The frame keeps its size and stays inside the view.
                float dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, event.getX() - lastX));
                float dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, event.getY() - lastY));
                // Example: in a view 1000 wide with the frame from 100 to 900, a finger that moves
                // 150 to the right gives dx = min(100, 150) = 100, so the frame stops against the
                // right edge.
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                report();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
