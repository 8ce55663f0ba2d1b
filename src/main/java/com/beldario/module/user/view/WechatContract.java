/*
 * The view receives WechatBean results from two calls: one for account info and one for binding.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.WechatBean;

public interface WechatContract {
    interface View2 extends BaseView {
        void showWechatInfo(WechatBean result);
        void showWechatBind(WechatBean result);
    }
}
