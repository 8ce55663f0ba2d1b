/*
 * Builds the mask for an oval-cropped image view: createMask draws an anti-aliased, opaque black
 * oval inscribed in the view's current bounds onto a new ARGB bitmap of the same size and returns
 * it, leaving every pixel outside the oval transparent.
 */
package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Image view masked to an oval that fills the view's bounds.
 */
public class CircularImage extends MaskedImage {

  public CircularImage(Context context) {
    super(context);
  }

  public CircularImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public Bitmap createMask() {
    // Needs the view to be laid out first, because Bitmap.createBitmap throws when the width or
    // height is zero.
    Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    paint.setColor(0xff000000);
    float width = getWidth() ;
    float height = getHeight() ;
    RectF rectF = new RectF(0, 0 , width, height);
    canvas.drawOval(rectF, paint);
    return output;
  }
}
