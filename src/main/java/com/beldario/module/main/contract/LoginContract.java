/*
 * Declares login view callbacks: separate success callbacks for plain login, registration and SMS
 * login each carry a LoginBean, while failures arrive as a message or as a code with a message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.LoginBean;

public interface LoginContract {
    interface LoginView2 extends BaseView {

        void showLoginError(String msg);

        void showLoginFailure(String msg);

        void showLoginSuccess(LoginBean loginBean);

        void showLoginErrorCode(int code, String msg);

        void showRegisterSuccess(LoginBean loginBean);

        void showSmsLoginSuccess(LoginBean loginBean);
    }
}
