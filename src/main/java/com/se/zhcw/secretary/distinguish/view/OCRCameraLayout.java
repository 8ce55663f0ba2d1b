/*
 * Lays out a camera screen in which a content view takes a 4:3 region at the top in portrait or at
 * the left in landscape, and the remaining strip is painted with a translucent black shade. The
 * four child views are named by resource ids in layout attributes; the ids are read at
 * construction and resolved to views once the layout is attached to a window. onLayout picks
 * portrait or landscape from the bounds it is given and places the content view. It then records
 * the shade rectangle and positions an optional middle view and two side views inside the strip.
 * onDraw fills the recorded rectangle.
 */
package com.se.zhcw.secretary.distinguish.view;

import com.beldario.sdfc.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;


public class OCRCameraLayout extends FrameLayout {
    public static int ORIENTATION_PORTRAIT = 0;
    public static int ORIENTATION_HORIZONTAL = 1;

    private View contentView;
    private View centerView;
    private View leftDownView;
    private View rightUpView;
    /**
     * Area outside the content view, computed in onLayout and filled in onDraw.
     */
    private Rect shadeRect;
    private Paint paint;

    private int orientation = ORIENTATION_PORTRAIT;

    private int contentViewId;
    private int centerViewId;
    private int leftDownViewId;
    private int rightUpViewId;

    public OCRCameraLayout(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; turning this off lets the shade be painted.
        setWillNotDraw(false);
        shadeRect = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Black at alpha 83 of 255, roughly one third opaque.
        paint.setColor(Color.argb(83, 0, 0, 0));
    }

    public OCRCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadeRect = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(83, 0, 0, 0));
        readAttributes(attrs);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        shadeRect = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(83, 0, 0, 0));
        readAttributes(attrs);
    }

    /*****************************************
     * <p/>
     * 设置布局方向
     *
     * @param orientation ORIENTATION_PORTRAIT 或者 ORIENTATION_HORIZONTAL
     ******************************************/
    public void setOrientation(int orientation) {
        // Setting the same value again returns early and requests no layout pass.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        requestLayout();
    }

    /*****************************************
     * <p/>
     * 读取属性
     ******************************************/
    private void readAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OCRCameraLayout,
                0, 0);

        try {
            // A missing attribute yields -1; only centerView is treated as optional later, while
            // the other three are used unchecked in onLayout.
            contentViewId = a.getResourceId(R.styleable.OCRCameraLayout_contentView, -1);
            centerViewId = a.getResourceId(R.styleable.OCRCameraLayout_centerView, -1);
            leftDownViewId = a.getResourceId(R.styleable.OCRCameraLayout_leftDownView, -1);
            rightUpViewId = a.getResourceId(R.styleable.OCRCameraLayout_rightUpView, -1);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Lookup waits for attachment because the children from the layout file have been added by
        // then.
        contentView = findViewById(contentViewId);

        if (centerViewId != -1) {
            centerView = findViewById(centerViewId);
        }

        leftDownView = findViewById(leftDownViewId);
        rightUpView = findViewById(rightUpViewId);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int selfWidth = getWidth();
        int selfHeight = getHeight();

        // The cast holds because FrameLayout gives its children FrameLayout.LayoutParams, a
        // MarginLayoutParams subclass; each side view has one outer margin read per orientation.
        MarginLayoutParams leftDownParams = (MarginLayoutParams) leftDownView.getLayoutParams();
        MarginLayoutParams rightUpParams = (MarginLayoutParams) rightUpView.getLayoutParams();

        // Portrait is chosen when the right coordinate is less than the bottom one; only these
        // four views are positioned here.
        if (r < b) {
            //竖屏

            int contentViewBottomEdge = selfWidth * 4 / 3;

            int shadeHeight = selfHeight - contentViewBottomEdge;

            contentView.layout(0, 0, selfWidth, contentViewBottomEdge);

            shadeRect.left = 0;
            shadeRect.top = contentViewBottomEdge;
            shadeRect.right = selfWidth;
            shadeRect.bottom = selfHeight;

            if (centerView != null) {
                int centerViewLeft = (selfWidth - centerView.getMeasuredWidth()) / 2;
                // Centred vertically in the strip: a 200 px tall view in that example sits at 1440
                // + (480 - 200) / 2 = 1580.
                int centerViewTop = contentViewBottomEdge + (shadeHeight - centerView.getMeasuredHeight()) / 2;

                centerView.layout(centerViewLeft, centerViewTop, centerViewLeft + centerView.getMeasuredWidth(), centerViewTop + centerView.getMeasuredHeight());
            }

            // Side views share the strip's vertical centre; left-down keeps its left margin from
            // the left edge and right-up its right margin from the right edge.
            int leftDownViewLeft = leftDownParams.leftMargin;
            int leftDownViewTop = contentViewBottomEdge + (shadeHeight - leftDownView.getMeasuredHeight()) / 2;

            leftDownView.layout(leftDownViewLeft, leftDownViewTop, leftDownViewLeft + leftDownView.getMeasuredWidth(), leftDownViewTop + leftDownView.getMeasuredHeight());

            int rightUpViewLeft = selfWidth - rightUpView.getMeasuredWidth() - rightUpParams.rightMargin;
            int rightUpViewTop = contentViewBottomEdge + (shadeHeight - rightUpView.getMeasuredHeight()) / 2;

            rightUpView.layout(rightUpViewLeft, rightUpViewTop, rightUpViewLeft + rightUpView.getMeasuredWidth(), rightUpViewTop + rightUpView.getMeasuredHeight());
        } else {
            //横屏
            int contentViewRightEdge = selfHeight * 4 / 3;

            int shadeWidth = selfWidth - contentViewRightEdge;

            contentView.layout(0, 0, contentViewRightEdge, selfHeight);

            shadeRect.left = contentViewRightEdge;
            shadeRect.top = 0;
            shadeRect.right = selfWidth;
            shadeRect.bottom = selfHeight;

            if (centerView != null) {
                int centerViewLeft = contentViewRightEdge + (shadeWidth - centerView.getMeasuredWidth()) / 2;
                int centerViewTop = (selfHeight - centerView.getMeasuredHeight()) / 2;

                centerView.layout(centerViewLeft, centerViewTop, centerViewLeft + centerView.getMeasuredWidth(), centerViewTop + centerView.getMeasuredHeight());
            }

            // Side views are centred across the strip; left-down sits its bottom margin above the
            // bottom edge and right-up its top margin below the top edge.
            int leftDownViewLeft = contentViewRightEdge + (shadeWidth - leftDownView.getMeasuredWidth()) / 2;
            int leftDownViewTop = selfHeight - leftDownView.getMeasuredHeight() - leftDownParams.bottomMargin;

            leftDownView.layout(leftDownViewLeft, leftDownViewTop, leftDownViewLeft + leftDownView.getMeasuredWidth(), leftDownViewTop + leftDownView.getMeasuredHeight());


            int rightUpViewLeft = contentViewRightEdge + (shadeWidth - rightUpView.getMeasuredWidth()) / 2;
            int rightUpViewTop = rightUpParams.topMargin;

            rightUpView.layout(rightUpViewLeft, rightUpViewTop, rightUpViewLeft + rightUpView.getMeasuredWidth(), rightUpViewTop + rightUpView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw runs before the children are drawn, so the views placed in the strip appear on
        // top of the shade.
        canvas.drawRect(shadeRect, paint);
    }
}
