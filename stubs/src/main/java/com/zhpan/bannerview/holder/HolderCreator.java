// Stand-in for BannerViewPager 2.6.x (com.zhpan.bannerview), which Maven Central does not serve: only the members this app calls.
package com.zhpan.bannerview.holder;

/** Makes a new page holder for each banner page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
