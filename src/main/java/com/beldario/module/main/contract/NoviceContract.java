/*
 * Declares callbacks through which a view receives a list of NoviceBean items or an error message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.NoviceBean;

import java.util.List;

public interface NoviceContract {
    interface NoviceView extends BaseView {

        void showNoviceError(String msg);

        void showNoviceItems(List<NoviceBean.ItemsBean> itemsBeans);
    }
}
