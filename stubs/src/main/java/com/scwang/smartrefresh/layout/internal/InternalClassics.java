// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Common part of ClassicsHeader and ClassicsFooter: an arrow (shown while pulling), a progress
 * image (shown while working) and a status text, centred in a row.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout
        implements RefreshInternal {

    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;
    private final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    private Drawable mProgressDrawable = new ProgressDrawable();

    /**
     * Here attrs and defStyleAttr only reach LinearLayout. The library's class also reads its
     * drawable sizes, colours and title text size from XML attributes, which this stub ignores, so
     * those can be changed only through the setters.
     */
    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(SmartUtil.dp2px(60));
        int size = SmartUtil.dp2px(20);

        FrameLayout icons = new FrameLayout(context);
        LayoutParams iconsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconsLp.rightMargin = SmartUtil.dp2px(20);
        addView(icons, iconsLp);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        icons.addView(mArrowView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        icons.addView(mProgressView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected T self() {
        return (T) this;
    }

    /** Sets the arrow and the progress image to the same size, in dp. */
    public T setDrawableSize(float dp) {
        resize(mArrowView, dp);
        resize(mProgressView, dp);
        return self();
    }

    public T setDrawableArrowSize(float dp) {
        resize(mArrowView, dp);
        return self();
    }

    /** The image shown while refreshing or loading; null shows none. */
    public T setProgressDrawable(Drawable drawable) {
        mProgressDrawable = drawable;
        mProgressView.setImageDrawable(drawable);
        return self();
    }

    private static void resize(View view, float dp) {
        int px = SmartUtil.dp2px(dp);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.width = px;
        lp.height = px;
        view.setLayoutParams(lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** colors[0] is the background, colors[1] (if given) the text and icon colour. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mArrowDrawable.setColor(colors[1]);
            if (mProgressDrawable instanceof ProgressDrawable) {
                ((ProgressDrawable) mProgressDrawable).setColor(colors[1]);
            }
        }
    }

    /** Shows the arrow, pointing down (0) or up (180), with the given text. */
    protected void showArrow(String text, float rotation) {
        stopProgress();
        mArrowView.setVisibility(VISIBLE);
        mArrowView.setRotation(rotation);
        mTitleText.setText(text);
    }

    protected void showProgress(String text) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        mProgressView.startAnimation(spin);
        mTitleText.setText(text);
    }

    /** Hides both icons and shows only the text. */
    protected void showText(String text) {
        stopProgress();
        mArrowView.setVisibility(GONE);
        mTitleText.setText(text);
    }

    private void stopProgress() {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(GONE);
    }

    /** A downward arrow: a vertical line with two slanted strokes at the bottom. */
    private static class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable() {
            mPaint.setColor(0xff666666);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float stroke = Math.max(1f, w / 10f);
            mPaint.setStrokeWidth(stroke);
            mPath.reset();
            mPath.moveTo(w / 2, stroke);
            mPath.lineTo(w / 2, h - stroke);
            mPath.moveTo(w / 2 - w / 3, h - w / 3 - stroke);
            mPath.lineTo(w / 2, h - stroke);
            mPath.lineTo(w / 2 + w / 3, h - w / 3 - stroke);
            canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A three-quarter ring; the view it sits in spins it. */
    private static class ProgressDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();

        ProgressDrawable() {
            mPaint.setColor(0xff666666);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float stroke = Math.max(1f, getBounds().width() / 10f);
            mPaint.setStrokeWidth(stroke);
            mOval.set(getBounds());
            mOval.inset(stroke, stroke);
            canvas.drawArc(mOval, 0, 270, false, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
