/*
 * Shows a row with an image carousel for the policy and law page. setData turns each banner bean
 * into its image URL and starts the Banner with a Glide-based loader. Taps come back through
 * onBannerClick, which maps the tapped position to the bean at the same index.
 */
package com.beldario.module.main.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.beldario.conmonbase.widget.banner.GlideImageLoader;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.listener.PolicyLawListener;

import java.util.ArrayList;
import java.util.List;

public class PolicyLawBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.item_policylaw_banner) Banner banner;

    private PolicyLawListener listener;

    public PolicyLawBannerHolder(View itemView, PolicyLawListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this,itemView);
    }


    public void setData(List<PolicyLawBean.BannerBean> bannerBeans) {
        // On null or empty input the banner is left exactly as it was.
        if (bannerBeans == null || bannerBeans.isEmpty()) return;

        // URLs are added in list order, so image position n corresponds to bannerBeans.get(n) in
        // onBannerClick.
        List<String> stringList = new ArrayList<>(bannerBeans.size());
        for (PolicyLawBean.BannerBean bannerBean : bannerBeans) {
            stringList.add(bannerBean.getImageUrl());
        }
        banner.setImages(stringList)
                .setImageLoader(new GlideImageLoader())
                .start();

        if (listener != null) {
            banner.setOnBannerListener(position -> onBannerClick(bannerBeans,position));
        }

    }

    /**
     * The parameter is a raw List, which is why the element has to be cast back to a banner bean.
     */
    private void onBannerClick(List bannerBeans, int position) {
        listener.onBannerClick((PolicyLawBean.BannerBean)bannerBeans.get(position));
    }
}
