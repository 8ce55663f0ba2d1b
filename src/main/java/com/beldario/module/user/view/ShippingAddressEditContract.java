/*
 * Address editing view callbacks: the refreshed address list, plus error messages for load, delete
 * and set-default, with no separate success callbacks.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.ShippingAddresBean;

import java.util.List;

public interface ShippingAddressEditContract {
    interface View2 extends BaseView {
        void showAddresses(List<ShippingAddresBean.DataBean> result);
        void showDeleteError(String msg);
        void showLoadError(String msg);
        void showSetDefaultError(String msg);
    }
}
