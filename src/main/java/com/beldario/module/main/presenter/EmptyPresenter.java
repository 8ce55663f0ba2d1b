/*
 * Presenter for a placeholder view that adds no requests or behaviour of its own.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.contract.PlaceholderView;

public class EmptyPresenter extends BasePresenter<PlaceholderView> {
}
