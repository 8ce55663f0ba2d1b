/*
 * Declares callbacks that deliver item entries or a list of integer ids, report an error message,
 * or signal an empty result with no payload.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.HomeMsgUpperRightBean;

import java.util.List;

public interface MsgUpperRightContract {
    interface MsgUpperRightView extends BaseView {

        void showMsgUpperItems(List<HomeMsgUpperRightBean.DataBean.ItemsBean> dataBean);

        void showMsgUpperIds(List<Integer> ids);

        void showMsgUpperError(String msg);

        void showMsgUpperEmpty();
    }
}
