/*
 * Binds an InteractionView to BasePresenter and adds no requests or state of its own.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.interaction.view.InteractionView;

public class InteractionPresenter extends BasePresenter<InteractionView> {
}
