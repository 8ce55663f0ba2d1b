// Stand-in for BannerViewPager 2.6.x (com.zhpan.bannerview), which Maven Central does not serve: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A banner of app-made pages: each item gets a page from a new ViewHolder (layout plus onBind).
 * Pages can loop, advance by themselves, show neighbours at the sides (page style other than 0,
 * with style 8 shrinking the side pages), and have rounded corners and dots below.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {
    private static final int LOOPS = 1000;
    private static final int MULTI_PAGE_SCALE = 8;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = this::advance;
    private final List<T> items = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private boolean isAutoPlay;
    private boolean isCanLoop = true;
    private boolean showIndicator = true;
    private int interval = 3000;
    private int roundCorner;
    private int pageStyle;
    private int pageMargin;
    private int revealWidth;
    private boolean created;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(realPosition(position));
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** Corner radius of each page, in px. */
    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        roundCorner = radius;
        return this;
    }

    /** Time between automatic page turns, in ms. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Duration of one page turn, in ms. */
    public BannerViewPager<T, VH> setScrollDuration(final int scrollDuration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) null) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // The pager keeps its own scroll duration.
        }
        return this;
    }

    /** 0 shows one page; any other style shows the neighbours too, 8 with smaller side pages. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    /** Gap between pages, in px. */
    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    /** How much of each neighbour page shows at the sides in multi-page styles, in px. */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (created) {
            if (autoPlay) {
                startLoop();
            } else {
                stopLoop();
            }
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /** Replaces the items and builds the pages with the options set so far. */
    public void create(List<T> list) {
        if (holderCreator == null) {
            throw new NullPointerException("You must set HolderCreator for BannerViewPager");
        }
        stopLoop();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        created = true;
        if (pageStyle != 0) {
            int pad = revealWidth + pageMargin;
            viewPager.setPadding(pad, 0, pad, 0);
            viewPager.setClipToPadding(false);
        } else {
            viewPager.setPadding(0, 0, 0, 0);
        }
        viewPager.setPageMargin(pageMargin);
        viewPager.setPageTransformer(false, pageStyle == MULTI_PAGE_SCALE ? this::scalePage : null);
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(loops() ? items.size() * (LOOPS / 2) : 0, false);
        indicator.removeAllViews();
        if (showIndicator && items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
                lp.leftMargin = lp.rightMargin = dp(3);
                indicator.addView(new View(getContext()), lp);
            }
        }
        updateIndicator(0);
        startLoop();
    }

    private boolean loops() {
        return isCanLoop && items.size() > 1;
    }

    private int realPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    /** Side pages shrink to 85% as they move away from the centre. */
    private void scalePage(View page, float ignored) {
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (width <= 0) {
            return;
        }
        float position = (page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / (float) width;
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleY(scale);
    }

    private void updateIndicator(int real) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == real ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startLoop() {
        handler.removeCallbacks(advance);
        if (created && isAutoPlay && items.size() > 1) {
            handler.postDelayed(advance, interval);
        }
    }

    private void stopLoop() {
        handler.removeCallbacks(advance);
    }

    private void advance() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || items.size() <= 1) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            viewPager.setCurrentItem(next);
        } else {
            viewPager.setCurrentItem(loops() ? items.size() * (LOOPS / 2) : 0, !loops());
        }
        handler.postDelayed(advance, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loops() ? items.size() * LOOPS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext())
                    .inflate(holder.getLayoutId(), container, false);
            if (roundCorner > 0) {
                page.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
                    }
                });
                page.setClipToOutline(true);
            }
            holder.onBind(page, items.get(real), real, items.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
