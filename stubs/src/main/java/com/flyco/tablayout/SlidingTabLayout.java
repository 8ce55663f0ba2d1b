// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout), which Maven Central does not serve: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A scrollable strip of text tabs bound to a ViewPager. Tapping a tab shows its page and tells the
 * listener; swiping the pager moves the indicator and the selected colour.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final TabStyle style;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private List<String> titles;
    private int currentTab;
    private float currentOffset;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style = new TabStyle(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager; tab titles come from the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        bind(vp, null);
    }

    /** Binds to the pager with one title per page. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        bind(vp, new ArrayList<>(Arrays.asList(titles)));
    }

    private void bind(ViewPager vp, List<String> titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        this.titles = titles;
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles or the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = titles != null ? titles.size() : (adapter == null ? 0 : adapter.getCount());
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles.get(i) : adapter.getPageTitle(i);
            // Tabs are built in code here rather than inflated from the library's tab layout.
            // Title and badge are therefore found by child position, not by view id.
            View tab = style.newTab();
            TabStyle.title(tab).setText(title == null ? "" : title);
            tab.setOnClickListener(this::onTabClick);
            tabsContainer.addView(tab);
        }
        updateTabStyles();
        if (viewPager != null) {
            currentTab = viewPager.getCurrentItem();
        }
        updateTabSelection(currentTab);
    }

    private void onTabClick(View tab) {
        int position = tabsContainer.indexOfChild(tab);
        if (position < 0) {
            return;
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabStyles() {
        int pad = style.padding();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(pad, 0, pad, 0);
            tab.setLayoutParams(style.tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            style.select(tab, i == currentTab);
        }
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            style.select(tabsContainer.getChildAt(i), i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + (int) (currentOffset * tab.getWidth());
        scrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || style.indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // This stub draws only a flat rectangle, slid toward the next tab by the pager offset. The
        // library also offers triangle and block indicator styles, corner radii, an underline and
        // dividers.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        if (style.indicatorWidth > 0) {
            float mid = (left + right) / 2;
            left = mid - style.indicatorWidth / 2;
            right = mid + style.indicatorWidth / 2;
        }
        indicatorPaint.setColor(style.indicatorColor);
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - style.indicatorHeight, right, bottom, indicatorPaint);
    }

    /** Selects a tab by showing its page. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
        invalidate();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        style.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /** Indicator width in dp. */
    public void setIndicatorWidth(float indicatorWidth) {
        style.indicatorWidth = style.dp(indicatorWidth);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        style.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        style.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int tab) {
        return TabStyle.title(tabsContainer.getChildAt(tab));
    }

    /** The row that holds one view per tab. */
    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    /** Shows a number badge on a tab (a dot when num is 0 or less). */
    public void showMsg(int position, int num) {
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        style.showMsg(tabsContainer.getChildAt(Math.min(position, count - 1)), num);
    }

    public void hideMsg(int position) {
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        TabStyle.hideMsg(tabsContainer.getChildAt(Math.min(position, count - 1)));
    }
}
