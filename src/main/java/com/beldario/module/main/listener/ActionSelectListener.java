/*
 * Callback for choosing an item under a topic, given the topic id.
 */
package com.beldario.module.main.listener;

import com.beldario.module.main.bean.ActionSelectionBean;

public interface ActionSelectListener {

    void onActionItemSelected(int topicId, ActionSelectionBean.ItemsBean item);

}
