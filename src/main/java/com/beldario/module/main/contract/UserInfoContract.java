/*
 * Declares callbacks that show a UserInfoBean data object or an error carrying a numeric code and
 * text.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.UserInfoBean;

public interface UserInfoContract {
    interface UserInfoView extends BaseView {
        void showUserInfo(UserInfoBean.DataBean param);
        void showUserInfoError(int code, String s);
    }
}
