// Stand-in for pager-bottom-tab-strip 2.3.0 (me.majiajie.pagerbottomtabstrip), which Maven Central does not serve: only the members this app calls.
package me.majiajie.pagerbottomtabstrip.listener;

/** Told when a bottom tab is selected, or tapped again while selected. */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
