/*
 * Address list view callbacks: the list, success results for delete and for setting the default
 * (each carrying the affected id), and an error method for each of those operations and for
 * loading.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.ShippingAddresBean;

import java.util.List;

public interface ShippingAddressContract {
    interface View2 extends BaseView {
        void showAddresses(List<ShippingAddresBean.DataBean> result);
        void showDeleteSuccess(String result,String id);
        void showLoadError(String msg);
        void showDeleteError(String msg);
        void showSetDefaultSuccess(String result, String id);

        void showSetDefaultError(String msg);
    }


}
