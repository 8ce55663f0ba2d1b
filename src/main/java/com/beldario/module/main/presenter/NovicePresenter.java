/*
 * Requests one page of newcomer items, filtered by type and title, and passes the item list to the
 * view. A failure passes the error message instead.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.main.bean.NoviceBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.NoviceContract;

public class NovicePresenter extends BasePresenter<NoviceContract.NoviceView> {
    public void loadNovice(int page, String type, String title) {
        // The observer is built without a view argument, unlike most presenters in this package.
        addSubscribe(create(HomeApi.class).getNewComerList(page, type, title), new BaseObserver<NoviceBean>() {
            @Override
            protected void onSuccess(NoviceBean bean) {
                handleNovice(bean);
            }

            protected void handleNovice(NoviceBean bean) {
                // The bean is logged before the attach check, and a null bean would throw at
                // toString.
                Logger.logLYS(bean.toString());
                if (isViewAttached()) {
                    getView().showNoviceItems(bean.getItems());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The exception's getMessage is shown even when it is an ApiException with a
                // server message.
                getView().showNoviceError(e.getMessage());//显示失败
            }
        });
    }
}
