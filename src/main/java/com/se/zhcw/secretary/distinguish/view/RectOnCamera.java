/*
 * Overlays a camera preview with a dimmed surround and a clear frame. Each finger lift becomes a
 * focus request through the listener and also a normal click.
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
 * 相机预览上的识别框: a centred frame over a dimmed preview; a tap asks the camera to focus.
 */
public class RectOnCamera extends View {

    /**
     * Told when the person taps the preview.
     */
    public interface AutoFocusListener {
        void onAutoFocus();
    }

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /**
     * Stays null until setIAutoFocus is called; taps still count as clicks without it.
     */
    private AutoFocusListener autoFocusListener;

    public RectOnCamera(Context context) {
        this(context, null);
    }

    public RectOnCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.argb(120, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public void setIAutoFocus(AutoFocusListener listener) {
        this.autoFocusListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The frame is computed again on every size change. For example, 1080×1920 gives a frame
        // from (108, 384) to (972, 1536).
        super.onSizeChanged(w, h, oldw, oldh);
        // The ticket's number area: 80% of the width, 60% of the height, centred.
        frame.set(w * 0.1f, h * 0.2f, w * 0.9f, h * 0.8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top and bottom strips span the full width and the side strips cover only the frame's
        // height, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that the lift arrives. Only the lift acts, so a drag across
        // the preview also ends in exactly one focus request.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (autoFocusListener != null) {
                autoFocusListener.onAutoFocus();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
