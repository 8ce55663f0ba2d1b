/*
 * Declares view callbacks for an action screen, with a success tip, an empty hint, and separate
 * failures for loading and for submitting.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface ActionContract {
    interface ActionView extends BaseView{
        void showSuccessTip(String successTip);
        void showEmptyHint(String message);
        void showLoadFailed(String failure);
        void showSubmitFailed(String failure);
    }
}
