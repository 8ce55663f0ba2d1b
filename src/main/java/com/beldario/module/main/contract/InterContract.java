/*
 * Declares callbacks that deliver a list of HomeInterBean list entries, a plain message or an
 * error message to a view.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.HomeInterBean;

import java.util.List;

public interface InterContract {
    interface InterView extends BaseView {

        void showInterMessage(String msg);

        void showInterError(String msg);

        void showInterList(List<HomeInterBean.DataBean.ListBean> list);
    }
}
