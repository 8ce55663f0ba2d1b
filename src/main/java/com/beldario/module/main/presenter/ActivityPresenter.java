/*
 * Presenter typed to EmptyMainView that declares no members of its own.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.contract.EmptyMainView;

public class ActivityPresenter extends BasePresenter<EmptyMainView> {
}
