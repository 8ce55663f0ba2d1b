/*
 * Declares the callbacks SearchPresenter uses: four show methods, each taking a message string
 * named type plus the parsed bean, and four matching error methods.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.HotSearchTextBean;
import com.beldario.module.information.mvp.bean.SearchContentBean;

public interface SearchContract {
    interface SearchView extends BaseView {
        /**
         * type receives the errorMsg string from BaseObserver's two-argument success callback.
         */
        void showHotSearchText(String type, HotSearchTextBean bean);

        void showSearchContent(String type, SearchContentBean bean);

        void showMoreHotSearchText(String type, HotSearchTextBean bean);

        void showMoreSearchContent(String type, SearchContentBean bean);

        void onHotSearchError(String errorMsg);

        void onMoreHotSearchError(String errorMsg);

        void onSearchContentError(String errorMsg);

        void onMoreSearchContentError(String errorMsg);
    }
}
