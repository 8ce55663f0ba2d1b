/*
 * Binds BasePresenter to MarkerView and adds no requests or state of its own.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.view.MarkerView;

public class NullPresenter extends BasePresenter<MarkerView>  {
    public NullPresenter() {

    }
}
