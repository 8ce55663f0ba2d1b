/*
 * A view that shows event items of the same element type listEventTypes returns, or an error
 * message.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.EventsListBean;

import java.util.List;

public interface EventsListContract {
    interface EventsListView extends BaseView{
        void showError(String msg);
        void showEvents(List<EventsListBean.DataBean> events);
    }
}
