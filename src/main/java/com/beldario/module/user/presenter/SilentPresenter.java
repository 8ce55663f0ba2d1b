/*
 * Binds BasePresenter to BasicView and adds no requests or state of its own.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.view.BasicView;

public class SilentPresenter extends BasePresenter<BasicView>  {
    public SilentPresenter() {

    }
}
