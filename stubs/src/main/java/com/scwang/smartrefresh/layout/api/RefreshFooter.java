// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the "no more data" state; returns true if the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
