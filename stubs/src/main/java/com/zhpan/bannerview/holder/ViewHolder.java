// Stand-in for BannerViewPager 2.6.x (com.zhpan.bannerview), which Maven Central does not serve: only the members this app calls.
package com.zhpan.bannerview.holder;

import android.view.View;

/** Describes one banner page: its layout, and how to fill it with one item. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
