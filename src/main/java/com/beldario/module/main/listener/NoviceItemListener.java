/*
 * Two callbacks on a novice item: a plain click and a request for its details.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.NoviceBean;

public interface NoviceItemListener {

    void onNoviceItemClick(NoviceBean.ItemsBean item);

    void onNoviceItemDetail(NoviceBean.ItemsBean item);

}
