/*
 * Declares web-select view callbacks for success, failure, error, empty and message text, plus one
 * that receives a list of WebSelectBean entries with an accompanying string.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.WebSelectBean;

import java.util.List;

public interface WebSelectContract {
    interface WebSelectView extends BaseView {
        void showWebSelectSuccess(String s, String param);
        void showWebSelectFailure(String s, String param);
        void showWebSelectError(String param);
        void showWebSelectEmpty(String param);
        void showWebSelectMessage(String param);
        void showWebSelects(String param, List<WebSelectBean> param2);
    }
}
