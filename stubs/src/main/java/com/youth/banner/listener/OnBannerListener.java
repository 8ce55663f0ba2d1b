// Stand-in for banner 1.4.10 (com.youth.banner), which Maven Central does not serve: only the members this app calls.
package com.youth.banner.listener;

/** Told which image (0-based) of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
