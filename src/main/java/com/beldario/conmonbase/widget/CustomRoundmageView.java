/*
 * Clips the image to a rounded rectangle. The corner radius is converted to pixels once at
 * construction, the clip path is rebuilt whenever the view's size changes, and onDraw clips the
 * canvas to that path around the normal image drawing.
 */
package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Image view whose picture is clipped to a rectangle with rounded corners (5dp).
 */
public class CustomRoundmageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public CustomRoundmageView(Context context) {
        this(context, null);
    }

    public CustomRoundmageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundmageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, on a screen with density 3 the radius is 15 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count keeps the clip from reaching drawing that follows this
        // view's content on the same canvas, such as the foreground or scrollbars.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
