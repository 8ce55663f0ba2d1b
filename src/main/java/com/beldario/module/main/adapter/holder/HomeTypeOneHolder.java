/*
 * Shows a home-list row holding an image banner. bindItem sizes the container to the given width
 * and height, then either shows the empty image or builds the BannerViewPager from the APPItemBean
 * list. Each page is a HomeBannerViewHolder with two click paths: a sub-item click goes to the
 * listener's onAppItemActionThreeIndex, and a banner click goes to onAppItemActionTwoIndex.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class HomeTypeOneHolder extends RecyclerView.ViewHolder {
    Context context;
    public BannerViewPager<APPItemBean, HomeBannerViewHolder> bannerPager;
    AppItemActionListener typeListener;
    RelativeLayout bannerContainer;
    ImageView emptyImage;
    public HomeTypeOneHolder(@NonNull View view, AppItemActionListener listener, Context context) {
        super(view);
        this.typeListener = listener;
        this.context = context;
        bannerPager = (BannerViewPager)view.findViewById(R.id.banner_view);
        bannerContainer = (RelativeLayout)view.findViewById(R.id.rl_banner);
        emptyImage = (ImageView)view.findViewById(R.id.hoem_nodata_ll_banner);
    }

    public void bindItem(List<APPItemBean> itemBeanList, int pos, int sWidth, int sHeight){
        // The container takes the width and height passed in on each bind, overriding the size set
        // in the layout.
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height=sHeight;
        layoutParams.width = sWidth;
        bannerContainer.setLayoutParams(layoutParams);
        // The placeholder's click handler is reset on every bind and receives this holder.
        emptyImage.setOnClickListener(new HomeTypeOneEmptyClick(this));

        // A null or empty list shows the placeholder and hides the banner. The method returns
        // before the banner is built.
        if (itemBeanList == null || itemBeanList.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.GONE);
            return;
        }
        emptyImage.setVisibility(View.GONE);
        bannerPager.setVisibility(View.VISIBLE);
        // The banner is rebuilt on every bind. It waits 3000 ms between pages and takes 1000 ms
        // per scroll, with no looping and no indicator. The page margin and reveal width are both
        // dp_10. Auto-play stays on even when there is only one item.
        bannerPager
                .showIndicator(false)
                .setInterval(3000)
                .setCanLoop(false)
                .setAutoPlay(true)
                .setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setPageStyle(8)
                .setRoundCorner(com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(1.0F))
                .setScrollDuration(1000)
                .setHolderCreator(new com.zhpan.bannerview.holder.HolderCreator() {
                    @Override
                    public com.zhpan.bannerview.holder.ViewHolder createViewHolder() {
                        return createHolder();
                    }

                    public HomeBannerViewHolder createHolder() {
                        HomeBannerViewHolder holder = new HomeBannerViewHolder();
                        // Each page holder maps its two click kinds to different listener methods,
                        // passing the view, the indices and the bean through unchanged.
                        holder.setOnSubViewClickListener(new HomeBannerViewHolder.BannerItemClickListener() {
                            @Override
                            public void onSubItemClick(View view, int p, int i1, APPItemBean itemBean) {
                                typeListener.onAppItemActionThreeIndex(view, p, i1, itemBean);
                            }

                            @Override
                            public void onBannerClick(View draweeView, int i, APPItemBean bannerBean) {
                                typeListener.onAppItemActionTwoIndex(draweeView, i, bannerBean);
                            }
                        });
                        return holder;
                    }
                }).create(itemBeanList);
    }
}
