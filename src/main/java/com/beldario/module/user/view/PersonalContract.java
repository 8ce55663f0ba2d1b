/*
 * The view receives personal information data or an error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.PersonalBean;

/**
 * 个人信息Contract
 */

public interface PersonalContract {
    interface View2 extends BaseView{
        void showPersonal(PersonalBean.DataBean bean);
        void showError(String msg);
    }
}
