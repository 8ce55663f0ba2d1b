/*
 * The view receives the owner application data, and separately a result string paired with an id.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.MyAsOwnersBean;

/**
 * 成为个体店主Contract
 */

public interface MyAsOwnersContract {
    interface View2 extends BaseView{
        void showOwners(MyAsOwnersBean.DataBean result);
        void showOwnerResult(String result,String id);
    }
}
