/*
 * The view receives an order bean or an error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.OrderBean;

/**
 * 订单Contract
 */

public interface OrderContract {
    interface View2 extends BaseView{
        void showOrder(OrderBean bean);
        void showError(String msg);
    }
}
