/*
 * Binds BasePresenter to PlainView and adds no requests or state of its own.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.view.PlainView;

public class BlankPresenter extends BasePresenter<PlainView>  {
    public BlankPresenter() {

    }
}
