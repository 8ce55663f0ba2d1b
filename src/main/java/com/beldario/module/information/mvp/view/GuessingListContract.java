/*
 * Declares the single callback through which GuessingListPresenter shows a quiz record list.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.GuessingListBean;

public interface GuessingListContract {
    interface GuessingListView extends BaseView {
        void showGuessingList(GuessingListBean bean);
    }
}
