/*
 * Declares callbacks that hand a view a PlawListInfoBean keyed by a lottery id, or an error
 * message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.PlawListInfoBean;

public interface PlawListContract {
    interface PlawListView extends BaseView {

        void showPlawListError(String msg);

        void showPlawList(String lotteryId, PlawListInfoBean dataBeans);
    }
}
