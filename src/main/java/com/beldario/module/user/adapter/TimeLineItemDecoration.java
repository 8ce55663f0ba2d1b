/*
 * Draws a vertical timeline beside RecyclerView items. getItemOffsets gives each item a 20dp left
 * inset, and onDraw, for each attached child, strokes line segments and a dot placed a quarter of
 * the item's height down. One Paint serves lines and dot, and its color is set only in
 * getItemOffsets, which the RecyclerView runs during layout before drawing.
 */
package com.beldario.module.user.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.DensitysUtil;

public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both values are raw pixels, not dp.
     */
    private int circleRadius = 16;
    private int strokeWidth = 5;
    private String lineColor = "#BDBDBD";
    private String dotColor = "#D32F2F";
    private Paint mPaint;

    public TimeLineItemDecoration() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        mPaint.setColor(Color.parseColor(lineColor));
        // Only the left inset is nonzero, and the 20dp are converted to pixels with the
        // application context.
        outRect.set(new Rect(DensitysUtil.dip2px(BaseApplication.getInstance(),20), 0, 0, 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);
        // 获取列表的个数
        int childCount = parent.getChildCount();
        // Only children currently attached are visited, so i == 0 is the first visible child, not
        // necessarily adapter position 0.
        for (int i = 0; i < childCount; i++) {
            //获取列表中的每个节点
            View itemview = parent.getChildAt(i);
            int left = itemview.getLeft();
            int top = itemview.getTop();
            int bottom = itemview.getBottom();
            int right = itemview.getRight();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemview.getLayoutParams();
            int bottommargin = params.bottomMargin;
            int topmargin = params.topMargin;
            int item_height = itemview.getHeight();

            // Integer division runs before the float conversion. A left of 103 gives X0 = 20, and
            // an item 90px tall gives Y0 = 22, not 22.5.
            float X0 = left / 5;//设置时间轴圆心的x坐标
            float Y0 = item_height / 4;//设置时间轴圆心的y坐标
            if (childCount == 1) {//当一个项时
                c.drawLine(X0, top, X0, bottom - Y0, mPaint);
            } else {

                // The first child's line runs from its dot down past its bottom margin, the last
                // child's from above its top margin down to its dot, and a middle child draws both
                // segments so the line spans its whole height.
                if (i == 0) {//首项
                    c.drawLine(X0, top + Y0, X0, bottom + bottommargin, mPaint);
                } else if (i == childCount - 1) //尾项
                    c.drawLine(X0, top - topmargin, X0, top + Y0, mPaint);
                else { //中间项
                    c.drawLine(X0, top - topmargin, X0, bottom - Y0, mPaint);
					// The second segment overlaps the first and carries the line on past the
					// bottom margin toward the next item.
					c.drawLine(X0, top + Y0, X0, bottom + bottommargin, mPaint);
				}
            }
			//绘制时间轴圆点
			c.drawCircle(X0, top + Y0, circleRadius, mPaint);
        }

    }
}
