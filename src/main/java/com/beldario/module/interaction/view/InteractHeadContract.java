/*
 * A view for the interaction header: one InteractHeadBean.DataBean on success, or an error
 * message.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.InteractHeadBean;

public interface InteractHeadContract {
    interface InteractHeadView extends BaseView{
        void showHead(InteractHeadBean.DataBean bean);
        void showHeadError(String message);
    }
}
