// Stand-in for overscroll-decor 1.0.4 (me.everything.android.ui.overscroll), whose served build (io.github.everythingme 1.1.1) needs androidx: only the member this app calls.
package me.everything.android.ui.overscroll;

import android.widget.ScrollView;

/**
 * Gives a scroll view the iOS-style bounce at its ends. The bounce is only a visual effect; the
 * stand-in leaves the view's own over-scroll glow in place and changes nothing else.
 */
public class OverScrollDecoratorHelper {

    private OverScrollDecoratorHelper() {
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_ALWAYS);
    }
}
