package com.beldario.module.main.adapter.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.main.MainResources;
import com.beldario.module.main.adapter.AppItemActionListener;
import com.beldario.module.main.bean.HomeAreaBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

/**
 * Notice banner row. When there are no items, an empty image is shown instead of the banner.
 */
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
        bannerPager = (BannerViewPager)view.findViewById(MainResources.IdRes.banner_notice_view);
        emptyImage = (ImageView)view.findViewById(MainResources.IdRes.hoem_nodata_ll_notices);
        bannerContainer = (RelativeLayout)view.findViewById(MainResources.IdRes.rl_notices);

    }
    public void bindItem(List<HomeAreaBean.ItemsBean> itemslistBean, int pos, int sWidth, int sHeight){
        // Sized from sWidth and sHeight on every bind, before the empty check, so the empty state
        // takes the same space as the banner.
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height=sHeight;
        layoutParams.width = sWidth;
        bannerContainer.setLayoutParams(layoutParams);

        // Set before the empty check so the empty image is clickable.
        emptyImage.setOnClickListener(new HomeTypeFourHolder$1(this));


        if (itemslistBean == null || itemslistBean.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.GONE);
            return;
        }
        emptyImage.setVisibility(View.GONE);
        bannerPager.setVisibility(View.VISIBLE);
        // Options are reapplied and the data replaced on every bind that has items.
        bannerPager
                .ax(false)
                .cP(3000)
                .aw(false)
                .av(true)
                .cS(context.getResources().getDimensionPixelOffset(MainResources.DimenRes.dp_10))
                .cT(context.getResources().getDimensionPixelOffset(MainResources.DimenRes.dp_10))
                .cR(0)
                .cO(com.scwang.smartrefresh.layout.d.b_2.dp2px(1.0F))
                .cQ(1000)
                .a(new com.zhpan.bannerview.a.a_2() {
                    @Override
                    public com.zhpan.bannerview.a.b_2 sK() {
                        return createHolder();
                    }

                    public HomeBannerNoticeViewHolder createHolder() {
                        HomeBannerNoticeViewHolder holder = new HomeBannerNoticeViewHolder();
                        // Notice item clicks go straight to typeListener, which must be non-null
                        // by then.
                        holder.setOnSubViewClickListener(new HomeBannerNoticeViewHolder.NoticeItemClickListener() {
                            @Override
                            @ClickLimit(1000)
                            public void onClick(View view, int p, int i1, int i2, APPItemBean bean) {
                                typeListener.onAppItemActionFourIndex(view, p, i1, i2, bean);

                            }
                        });
                        return holder;
                    }
                }).W(itemslistBean);
        // The true set in the chain above is switched to false when there is exactly one item.
        if (itemslistBean.size() == 1) {
            bannerPager.av(false);
        } else {
            bannerPager.av(true);

        }
    }
}
