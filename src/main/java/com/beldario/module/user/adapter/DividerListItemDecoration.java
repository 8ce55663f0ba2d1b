/*
 * Draws divider lines between the items of a RecyclerView. It uses the drawable from the theme's
 * android:listDivider attribute. getItemOffsets reserves room for one divider after each item,
 * below it for VERTICAL and to its right for HORIZONTAL. onDraw paints the divider into that room.
 * Orientation is checked on every call, so setOrientation can switch it later.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The one attribute whose drawable becomes the divider.
     */
    private static final int[] ATTRS = new int[] {android.R.attr.listDivider};

    private Drawable mDivider;

    private int mOrientation;

    /**
     * When true, drawVertical skips the divider under the first attached child; drawHorizontal
     * does not read it.
     */
    private boolean skipFirstDivider = false;

    public DividerListItemDecoration(Context context, int orientation) {
        // The TypedArray must be recycled once the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only HORIZONTAL or VERTICAL is accepted; any other value throws before mOrientation
        // changes.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * The loop walks the attached children only, so i == 0 is the first visible row and not
     * adapter position 0. Each divider spans the padded width and starts below the child's bottom
     * margin. For example, a bottom of 200 with a margin of 8 and an intrinsic height of 2 gives a
     * divider from 208 to 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();

        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == 0 && skipFirstDivider) {
                continue;
            }
            final View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * This mirrors drawVertical, but the dividers span the padded height and start after each
     * child's right margin.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();

        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
