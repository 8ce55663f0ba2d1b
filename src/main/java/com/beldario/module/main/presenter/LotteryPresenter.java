/*
 * Presenter typed to LoadingView that declares no members of its own.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.contract.LoadingView;

public class LotteryPresenter extends BasePresenter<LoadingView> {
}
