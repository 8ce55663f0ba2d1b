// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which Maven Central does not serve: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that says which kind of row it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
