/*
 * Shows a home-list row holding a notice banner. bindItem sizes the container to the given width
 * and height. It then either shows the empty image or configures the BannerViewPager with the
 * ItemsBean list. Each banner page is a HomeBannerNoticeViewHolder whose sub-view clicks are
 * forwarded to the listener's onAppItemActionFourIndex. Auto-play is switched on in the builder
 * and switched off afterwards when there is only one item.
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

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.beldario.module.main.bean.HomeAreaBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class HomeTypeFourHolder extends RecyclerView.ViewHolder {
    Context context;
    BannerViewPager<HomeAreaBean.ItemsBean,HomeBannerNoticeViewHolder> bannerPager;
    AppItemActionListener typeListener;
    RelativeLayout bannerContainer;
    ImageView emptyImage;


    public HomeTypeFourHolder(@NonNull View view, AppItemActionListener listener, Context context) {
        super(view);
        typeListener = listener;
        this.context = context;
        bannerPager = (BannerViewPager)view.findViewById(R.id.banner_notice_view);
        emptyImage = (ImageView)view.findViewById(R.id.hoem_nodata_ll_notices);
        bannerContainer = (RelativeLayout)view.findViewById(R.id.rl_notices);

    }
    public void bindItem(List<HomeAreaBean.ItemsBean> itemslistBean, int pos, int sWidth, int sHeight){
        // The container's size comes from the caller's sWidth and sHeight on each bind, overriding
        // the size set in the layout.
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height=sHeight;
        layoutParams.width = sWidth;
        bannerContainer.setLayoutParams(layoutParams);

        // The empty-image click handler is set on every bind, before the data check, so the
        // placeholder always has one.
        emptyImage.setOnClickListener(new HomeTypeFourEmptyClick(this));


        // A null or empty list shows the placeholder and hides the banner. The method returns
        // before the banner is configured.
        if (itemslistBean == null || itemslistBean.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.GONE);
            return;
        }
        emptyImage.setVisibility(View.GONE);
        bannerPager.setVisibility(View.VISIBLE);
        // The banner is reconfigured and create is called again on every bind. It waits 3000 ms
        // between pages and takes 1000 ms per scroll, with no looping and no indicator. The page
        // margin and the reveal width are both the dp_10 dimension.
        bannerPager
                .showIndicator(false)
                .setInterval(3000)
                .setCanLoop(false)
                .setAutoPlay(true)
                .setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setPageStyle(0)
                .setRoundCorner(com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(1.0F))
                .setScrollDuration(1000)
                .setHolderCreator(new com.zhpan.bannerview.holder.HolderCreator() {
                    @Override
                    public com.zhpan.bannerview.holder.ViewHolder createViewHolder() {
                        return createHolder();
                    }

                    public HomeBannerNoticeViewHolder createHolder() {
                        HomeBannerNoticeViewHolder holder = new HomeBannerNoticeViewHolder();
                        // Every page holder forwards its four click arguments and the item bean
                        // unchanged to typeListener.
                        holder.setOnSubViewClickListener(new HomeBannerNoticeViewHolder.NoticeItemClickListener() {
                            @Override
                            @ClickLimit(1000)
                            public void onClick(View view, int p, int i1, int i2, APPItemBean bean) {
                                typeListener.onAppItemActionFourIndex(view, p, i1, i2, bean);

                            }
                        });
                        return holder;
                    }
                }).create(itemslistBean);
        // create runs with auto-play on. Auto-play is then set from the item count, so a single
        // notice stays still and two or more rotate.
        if (itemslistBean.size() == 1) {
            bannerPager.setAutoPlay(false);
        } else {
            bannerPager.setAutoPlay(true);

        }
    }
}
