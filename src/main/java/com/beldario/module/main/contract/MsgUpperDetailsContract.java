/*
 * Declares the callbacks a view uses to show one HomeMsgUpperDetailsBean data object or an error
 * message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.HomeMsgUpperDetailsBean;

public interface MsgUpperDetailsContract {
    interface MsgUpperDetailsView extends BaseView {
        void showMsgUpperDetails(HomeMsgUpperDetailsBean.DataBean data);

        void showMsgUpperDetailError(String msg);
    }
}
