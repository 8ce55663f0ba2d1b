/*
 * A marker view interface that adds nothing to BaseView.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface InteractionView extends BaseView {
}
