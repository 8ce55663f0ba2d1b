/*
 * The view receives a collection result together with its id string, or an error message.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.CollectionBean;

public interface CollectionContract {
    interface View2 extends BaseView{
        void showCollection(String id, CollectionBean bean);
        void showCollectionError(String msg);
    }
}
