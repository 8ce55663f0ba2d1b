/*
 * Declares order view callbacks for success, failure and error text, a result carried as an
 * untyped Object, and detail and status strings.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;

public interface OrderContract {
    interface OrderView extends BaseView {
        void showOrderSuccess(String s, String param);
        void showOrderFailure(String s, String param);
        void showOrderError(String param);
        void showOrderResult(String param, Object result);
        void showOrderDetail(String lotteryId, String param, String result);
        void showOrderStatus(String s, String param, String result);
    }
}
