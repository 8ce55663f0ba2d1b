/*
 * Has the same shape as EventsListView, showing event items of the type listEventTypes returns or
 * an error message.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.EventsListBean;

import java.util.List;

public interface EventsTypeContract {
    interface EventsTypeView extends BaseView{
        void showError(String msg);
        void showEvents(List<EventsListBean.DataBean> events);
    }
}
