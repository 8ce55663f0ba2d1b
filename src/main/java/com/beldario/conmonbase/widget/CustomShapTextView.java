package com.beldario.conmonbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text on a filled round shape: a circle when the view is square (number balls), a pill when it
 * is wider (message badges). The fill is set with setBackColor.
 */
public class CustomShapTextView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();
    private Integer myTextColor;

    public CustomShapTextView(Context context) {
        this(context, null);
    }

    public CustomShapTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        shape.setColor(Color.RED);
        // A background given in the layout stays until setBackColor is called.
        if (getBackground() == null) {
            setBackground(shape);
        }
    }

    /** Fill colour of the shape. */
    public void setBackColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    /** Text colour; it stays when a text appearance is applied afterwards. */
    public void setMyTextColor(int color) {
        myTextColor = color;
        setTextColor(color);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (myTextColor != null) {
            setTextColor(myTextColor);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(Math.min(w, h) / 2f);
    }
}
