package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that draws its drawable through a mask: only the opaque pixels of the bitmap that
 * createMask returns stay visible. The mask is made at the view's size and made again when the
 * size changes.
 */
public abstract class MaskedImage extends ImageView {
    private static final PorterDuffXfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Bitmap mask;
    private Paint paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A bitmap of getWidth() x getHeight() whose alpha decides what shows. */
    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mask != null) {
            mask.recycle();
            mask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setFilterBitmap(false);
            paint.setXfermode(MASK_XFERMODE);
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        if (mask == null || mask.isRecycled()) {
            mask = createMask();
        }
        canvas.drawBitmap(mask, 0, 0, paint);
        canvas.restoreToCount(layer);
    }
}
