/*
 * Callback receiving the TestBean item of a tapped row, with no position.
 */
package com.beldario.module.information.mvp.adapter.listener;

import com.beldario.module.information.mvp.bean.TestBean;

public interface OnRecomItemClickListener {
    void onItemClick(TestBean.ItemsBean item);
}
