// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout), which Maven Central does not serve: only the members this app calls.
package com.flyco.tablayout.listener;

/** Called when the user taps a tab: a new one, or the one already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
