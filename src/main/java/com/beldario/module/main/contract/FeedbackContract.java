/*
 * Declares feedback view callbacks; the outer interface also extends IPresenter, so anything
 * implementing it takes on IPresenter's members as well.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.mvp.IPresenter;

public interface FeedbackContract extends IPresenter {

    interface FeedbackView extends BaseView {
        void showFeedbackSuccess(String s, String msg);

        void showFeedbackFailure(String s, String msg);

        void showSubmitError(String msg);

        void showSubmitMessage(String msg);
    }
}
