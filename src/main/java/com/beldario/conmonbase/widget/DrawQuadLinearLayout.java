package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that paints a white panel behind its children. The panel's top edge starts at
 * minbeginY and bulges upward in a quadratic curve by drawPaddingTop at the middle, so it wraps a
 * round button that sits above it; a padding of 0 gives a flat edge.
 */
public class DrawQuadLinearLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int drawPaddingTop;
    private int minbeginY;

    public DrawQuadLinearLayout(Context context) {
        this(context, null);
    }

    public DrawQuadLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawQuadLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    /** How far the middle of the top edge rises above minbeginY, in px. */
    public void setDrawPaddingTop(int drawPaddingTop) {
        this.drawPaddingTop = drawPaddingTop;
        invalidate();
    }

    /** Where the panel's top edge meets the left and right sides, in px from the top. */
    public void setMinbeginY(int minbeginY) {
        this.minbeginY = minbeginY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int peak = Math.max(0, minbeginY - Math.max(0, drawPaddingTop));
        // The curve's highest point is halfway between the ends and the control point.
        float controlY = 2f * peak - minbeginY;
        path.reset();
        path.moveTo(0, minbeginY);
        path.quadTo(width / 2f, controlY, width, minbeginY);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
