/*
 * View callbacks for load and load-more errors, and for showing or hiding an empty state.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface EmptyStateContract {
    interface View2 extends BaseView{
        void showLoadError(String msg);
        void showMoreError(String msg);
        void showEmpty();
        void hideEmpty();
    }
}
