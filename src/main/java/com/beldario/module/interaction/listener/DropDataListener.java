/*
 * Callback that receives a single drop data item from its source.
 */
package com.beldario.module.interaction.listener;

import com.beldario.module.interaction.bean.HonorSSQDropBean;

public interface DropDataListener {
    void onDropDataReceived(HonorSSQDropBean.DataBean bean);
}
