/*
 * Sends two ticket requests through HomeApi and reports the results to the FeedbackView. Both use
 * two-argument onSuccess overloads that pass a login flag with the string reply, and only while
 * isViewAttached holds. The single-argument overloads are empty, and each request has its own
 * error method on the view.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.FeedbackContract;

public class MessagePresenter extends BasePresenter<FeedbackContract.FeedbackView> {

    /**
     * Looks up the ticket count. The reply is logged, then passed to showFeedbackSuccess; failures
     * go to showSubmitError.
     */
    public void loadMessageDetail(String ticket) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.getTicketCount(ticket), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String value) {

            }

            protected void onSuccess(String userloginflag, String value) {
                Logger.logLYS(value.toString());
                if (isViewAttached()) {
                    getView().showFeedbackSuccess(userloginflag, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showSubmitError(e.getMessage());
            }
        });
    }

    /**
     * Posts content, ticketnum and userTicket through shareTicket. A successful reply goes to
     * showFeedbackFailure, and failures go to showSubmitMessage.
     */
    public void sendMessage(String content, String ticketnum, String userTicket) {
        HomeApi homeApi = create(HomeApi.class);
        addSubscribe(homeApi.shareTicket(content, ticketnum, userTicket), new BaseObserver<String>(getView()) {

            @Override
            protected void onSuccess(String value) {

            }

            protected void onSuccess(String userloginflag, String value) {
                if (isViewAttached()) {
                    getView().showFeedbackFailure(userloginflag, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showSubmitMessage(e.getMessage());
            }
        });
    }
}
