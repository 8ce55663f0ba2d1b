/*
 * Declares the callbacks SearchMorePresenter uses for further search results, passing the message
 * string as type along with the bean.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.SearchMoreBean;

public interface SearchMoreContract {
    interface SearchMoreView extends BaseView {
        void showSearchMore(String type, SearchMoreBean bean);

        void onSearchMoreError(String errorMsg);

    }
}
