/*
 * Address list view callbacks: the list, an empty state, and error messages for loading and
 * deleting.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.ShippingAddresBean;

import java.util.List;

public interface ShippingAddressListContract {
    interface View2 extends BaseView {
        void showAddresses(List<ShippingAddresBean.DataBean> result);
        void showLoadError(String msg);
        void showDeleteError(String msg);
        void showEmpty();
    }
}
