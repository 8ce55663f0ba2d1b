/*
 * Binds BasePresenter to SimpleView and adds no requests or state of its own.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.view.SimpleView;

public class IdlePresenter extends BasePresenter<SimpleView>  {
    public IdlePresenter() {

    }
}
