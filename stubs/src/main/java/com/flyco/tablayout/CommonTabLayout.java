// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout), which Maven Central does not serve: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (title, optional icon) not tied to a pager. Tapping a tab selects it and tells
 * the listener.
 */
public class CommonTabLayout extends FrameLayout {
    private final TabStyle style;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style = new TabStyle(context, attrs);
        setWillNotDraw(false);
        setClipChildren(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Replaces the tabs with one per entity. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (CustomTabEntity entity : tabEntities) {
            View tab = style.newTab();
            TabStyle.title(tab).setText(entity.getTabTitle());
            tab.setOnClickListener(this::onTabClick);
            tabsContainer.addView(tab);
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void onTabClick(View tab) {
        int position = tabsContainer.indexOfChild(tab);
        if (position < 0) {
            return;
        }
        if (currentTab != position) {
            setCurrentTab(position);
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
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            View tab = tabsContainer.getChildAt(i);
            style.select(tab, selected);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // Icons always sit above the title at their own size, with no margin. The library can
            // hide, move and resize them through its tl_icon* attributes.
            TabStyle.title(tab).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws only a flat rectangle, either as wide as the tab or centred at
        // indicatorWidth. The library also offers triangle and block indicator styles, corner
        // radii, an underline and dividers.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || style.indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (style.indicatorWidth > 0) {
            float mid = (left + right) / 2;
            left = mid - style.indicatorWidth / 2;
            right = mid + style.indicatorWidth / 2;
        }
        indicatorPaint.setColor(style.indicatorColor);
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - style.indicatorHeight, right, bottom, indicatorPaint);
    }

    /** Selects a tab without calling the listener. */
    public void setCurrentTab(int currentTab) {
        // Here the indicator jumps straight to the new tab. The library can slide it there with an
        // animation.
        this.currentTab = currentTab;
        updateTabSelection();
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

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int tab) {
        return TabStyle.title(tabsContainer.getChildAt(tab));
    }
}
