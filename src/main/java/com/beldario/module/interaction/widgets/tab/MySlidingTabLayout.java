package com.beldario.module.interaction.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beldario.module.interaction.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout whose tab at "my position" (setMyPos) also holds an empty cover view
 * (root_tab_empty). RecomHallActivity hides that tab and shows its own honour tab in its place,
 * while the pager keeps the page.
 */
public class MySlidingTabLayout extends SlidingTabLayout {
    private int myPos = -1;

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The tab index that gets the empty cover; set before setViewPager. */
    public void setMyPos(int myPos) {
        this.myPos = myPos;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        View tab = getTabsContainer().getChildAt(myPos);
        if (tab instanceof ViewGroup) {
            RelativeLayout empty = new RelativeLayout(getContext());
            empty.setId(R.id.root_tab_empty);
            ((ViewGroup) tab).addView(empty, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
