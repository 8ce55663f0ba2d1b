/*
 * Fetches one order's details by token and id, then passes the resulting OrderBean to the view's
 * showOrder, or an error text to showError.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.OrderBean;
import com.beldario.module.user.view.OrderContract;

public class OrderPresenter extends BasePresenter<OrderContract.View2> {

    public void loadOrder(String token,String id)
    {
        addSubscribe(create(UserApi.class).getOrderDetail(token, id), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                // With a raw observer the reply arrives as Object and is cast to OrderBean; a null
                // body passes the cast and reaches showOrder as null.
                handleOrder((OrderBean)data);

            }
            protected void handleOrder(OrderBean data) {

                if (isViewAttached()) {

                    getView().showOrder(data);
                }


            }
            @Override
            public void onError(Throwable e) {

                super.onError(e);

                // An ApiException reports its server message; any other Throwable reports its own
                // getMessage.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showError(ae.getErrmsg());
                }
                else
                {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

}
