/*
 * Callback for a tap on a NewsInfoBean item, without its position.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.NewsInfoBean;

public interface CompetitionItemClickListener {
    void onItemClick(NewsInfoBean.ItemsBean item);
}
