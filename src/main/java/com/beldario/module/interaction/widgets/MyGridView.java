/*
 * A GridView that measures itself tall enough to show every row, so an outer scrolling layout does
 * the scrolling. On a finger lift it also finds the cell under the touch and reports that cell's
 * view and adapter position to an optional listener before normal touch handling runs.
 */
package com.beldario.module.interaction.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 不滚动的GridView：全部展开，放在外层滚动布局中。
 * A finger lifted on a cell reports that cell's view and adapter position to the
 * OnActionUpListener (the ball pickers of QuerySSQFragment toggle balls this way).
 */
public class MyGridView extends GridView {

    public interface OnActionUpListener {
        void onActionUp(View view, int position);
    }

    /**
     * Optional. While it is null, touches get only the default GridView handling.
     */
    private OnActionUpListener onActionUpListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnActionUpListener(OnActionUpListener listener) {
        onActionUpListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取最大值，显示全部行
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. With AT_MOST and this large limit, the grid takes the full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && onActionUpListener != null) {
            // Converts the lift point to an adapter position. A lift between or outside cells
            // gives INVALID_POSITION and is ignored.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION) {
                // Child views only cover visible cells, so the adapter position is offset by the
                // first visible one. With first visible 4 and position 6, child index 2 is used.
                View child = getChildAt(position - getFirstVisiblePosition());
                if (child != null) {
                    onActionUpListener.onActionUp(child, position);
                }
            }
        }
        // The listener does not consume the event; the default GridView handling, such as item
        // clicks, still runs.
        return super.onTouchEvent(ev);
    }
}
