// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which Maven Central does not serve: only the members this app calls.
package com.chad.library.adapter.base;

import java.util.List;

/**
 * Quick adapter meant for lists whose rows can be dragged or swiped. The app only builds it with a
 * layout and data; it turns on no drag or swipe, so the rows bind as in BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
