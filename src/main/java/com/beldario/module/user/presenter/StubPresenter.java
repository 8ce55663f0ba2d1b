/*
 * Binds BasePresenter to NoOpView and adds no requests or state of its own.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.view.NoOpView;

public class StubPresenter extends BasePresenter<NoOpView>  {
    public StubPresenter() {

    }
}
