/*
 * Declares the view callbacks a screen implements to receive an action-selection result or an
 * error message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.ActionSelectionBean;

public interface ActionSelectionContract {
    interface ActionSelectionView extends BaseView {

        void showActionError(String msg);

        void showActionSelection(String msg, ActionSelectionBean param);
    }
}
