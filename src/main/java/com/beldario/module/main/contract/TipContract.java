/*
 * Declares two callbacks: one shows a tip message, the other an error.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;

public interface TipContract {
    interface TipView extends BaseView {
        void showTipMessage(String msg);

        void showTipError(String msg);
    }
}
