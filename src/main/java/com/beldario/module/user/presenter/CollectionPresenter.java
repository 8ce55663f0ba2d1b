/*
 * Loads the user's collection, a CollectionBean with amount, coupons and orders, through
 * getOwnerCoupon with a token supplied by the caller, and shows it on a CollectionContract.View2.
 * The observer overrides both onSuccess forms. The view update happens in the two-argument form,
 * which receives a code alongside the payload and forwards both to showCollection. Which form gets
 * invoked is decided inside BaseObserver. Failures reach showCollectionError.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.CollectionBean;
import com.beldario.module.user.view.CollectionContract;

public class CollectionPresenter extends BasePresenter<CollectionContract.View2> {
    public void loadCollection(String token) {
        addSubscribe(create(UserApi.class).getOwnerCoupon(token),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleCollection((CollectionBean) data);
                    }

                    @Override
                    protected void onSuccess(String code, Object object) {
                        // Casts the raw payload to CollectionBean; a payload of another type
                        // throws ClassCastException here.
                        handleCollectionResult(code, (CollectionBean) object);
                    }

                    protected void handleCollectionResult(String incomeOwnerIng, CollectionBean incomeOwnerIn) {
                        // Runs BaseObserver's own two-argument onSuccess first, then passes the
                        // code and the bean to the view only while it is attached.
                        super.onSuccess(incomeOwnerIng, incomeOwnerIn);
                        if (isViewAttached()) {
                            getView().showCollection(incomeOwnerIng, incomeOwnerIn);
                        }
                    }


                    protected void handleCollection(CollectionBean bindHis) {

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // 错误
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            // Shows the server's message for an ApiException and the generic
                            // message for anything else.
                            getView().showCollectionError(apiException.getErrmsg());
                        } else {
                            getView().showCollectionError(ex.getMessage());
                        }
                    }
                });
    }

}
