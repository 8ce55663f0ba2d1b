/*
 * Callbacks for a paged list: a loaded page with its items, a click on an item's content, and a
 * banner click.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.PolicyLawBean;

import java.util.List;

public interface PolicyLawListener {

    void onItemsLoaded(int currentPage, List<PolicyLawBean.ItemsBean> list);

    void onContentClick(PolicyLawBean.ItemsBean.ContentBean content);

    void onBannerClick(PolicyLawBean.BannerBean bannerBean);

}
